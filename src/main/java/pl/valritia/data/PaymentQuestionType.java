package pl.valritia.data;

/**
 * The two BLIK inputs that can be requested: an auth code or an alias key.
 */
public enum PaymentQuestionType {
    BLIK_AUTHCODE,
    BLIK_ALIAS_KEY
}
