package a.a.a.a.b;

import pl.teldator.autopay.sdk.callbacks.APTransactionCallback;
import pl.teldator.autopay.sdk.model.APConfig;

/**
 * Stand-in for the payment SDK's (Autopay) transaction status task, answered as in g.
 */
public final class h extends TransactionTask {
    public h(APConfig config, APTransactionCallback callback, String orderId) {
        super(config, callback);
    }
}
