package pl.teldator.autopay.sdk.model.enums;

/**
 * Stand-in for the payment SDK's (Autopay) error messages.
 */
public enum APErrorDescriptionEnum {
    CONNECTION_TIMEOUT_DESCRIPTION("The payment page did not answer in time."),
    INVALID_CONFIGURATION_DESCRIPTION("The payment configuration is incomplete."),
    NO_GATEWAY_DESCRIPTION("No payment gateway can be reached here.");

    public final String description;

    APErrorDescriptionEnum(String description) {
        this.description = description;
    }
}
