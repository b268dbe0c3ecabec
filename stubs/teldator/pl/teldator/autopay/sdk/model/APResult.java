package pl.teldator.autopay.sdk.model;

import pl.teldator.autopay.sdk.model.enums.APResultEnum;

/**
 * Stand-in for the payment SDK's (Autopay) transaction result.
 */
public final class APResult {
    public final APResultEnum result;

    public APResult(APResultEnum result) {
        this.result = result;
    }
}
