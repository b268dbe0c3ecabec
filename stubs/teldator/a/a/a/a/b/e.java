package a.a.a.a.b;

import pl.teldator.autopay.sdk.callbacks.APTransactionCallback;
import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.APTransactionData;
import pl.teldator.autopay.sdk.views.transaction.APTransactionView;

/**
 * Stand-in for the payment SDK's (Autopay) transaction task: no gateway page opens in the view,
 * the answer comes at once (see g).
 */
public final class e extends TransactionTask {
    public e(APConfig config, APTransactionCallback callback, APTransactionData data, APTransactionView view) {
        super(config, callback);
    }
}
