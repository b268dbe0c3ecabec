package pl.teldator.autopay.sdk.model.exceptions;

/**
 * Stand-in for the payment SDK's (Autopay) exception for a call with missing arguments.
 */
public class APConfigurationException extends Exception {
    public APConfigurationException(String message) {
        super(message);
    }
}
