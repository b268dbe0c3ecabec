package pl.teldator.autopay.sdk.model;

import pl.teldator.autopay.sdk.model.enums.APErrorDescriptionEnum;
import pl.teldator.autopay.sdk.model.enums.APErrorEnum;

/**
 * Stand-in for the payment SDK's (Autopay) error: its kind and a readable message.
 */
public final class APError {
    public final APErrorEnum error;
    public final String message;

    public APError(APErrorEnum error, APErrorDescriptionEnum description) {
        this.error = error;
        this.message = description.description;
    }
}
