package pl.valritia.data;

/**
 * Constant names serve as ids: CASH.name() and ANDROID_PAY.toString() in PaymentData. Renaming a
 * constant changes those ids.
 */
public enum PaymentType {
    CASH,
    EXT_MOBILE_PAYPAL,
    ANDROID_PAY,
    EXT_BLUE_MEDIA,
    EXT_CENTILI
}
