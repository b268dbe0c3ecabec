package pl.teldator.autopay.sdk.model.transaction.enums;

/**
 * Stand-in for the payment SDK's (Autopay) confirmation of a pre-transaction.
 */
public enum APConfirmationEnum {
    CONFIRMED,
    NOTCONFIRMED
}
