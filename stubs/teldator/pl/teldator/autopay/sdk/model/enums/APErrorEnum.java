package pl.teldator.autopay.sdk.model.enums;

/**
 * Stand-in for the payment SDK's (Autopay) error kinds.
 */
public enum APErrorEnum {
    CONNECTION_ERROR,
    CONFIGURATION_ERROR
}
