package pl.teldator.autopay.sdk.model.enums;

/**
 * Stand-in for the payment SDK's (Autopay) transaction status.
 */
public enum APResultEnum {
    SUCCESS,
    FAILURE
}
