package a.a.a.a.b;

import pl.teldator.autopay.sdk.callbacks.APTransactionCallback;
import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.APTransactionData;
import pl.teldator.autopay.sdk.views.blik.APBlikView;

/**
 * Stand-in for the payment SDK's (Autopay) BLIK transaction task, answered as in g.
 */
public final class a_2 extends TransactionTask {
    public a_2(APConfig config, APTransactionCallback callback, APTransactionData data) {
        super(config, callback);
    }

    public a_2(APConfig config, APTransactionCallback callback, APTransactionData data, APBlikView view) {
        super(config, callback);
    }
}
