package pl.teldator.autopay.sdk.callbacks;

import pl.teldator.autopay.sdk.model.APEvent;
import pl.teldator.autopay.sdk.model.APResult;

/**
 * Stand-in for the payment SDK's (Autopay) transaction callback: the result of a transaction, or
 * an event on its way.
 */
public interface APTransactionCallback extends APBaseCallback {
    void onTransactionResult(APResult result);

    void onEvent(APEvent event);
}
