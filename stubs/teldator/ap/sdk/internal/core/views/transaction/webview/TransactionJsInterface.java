package ap.sdk.internal.core.views.transaction.webview;

import android.content.Context;

import pl.teldator.autopay.sdk.callbacks.APTransactionCallback;

/**
 * Stand-in for the payment SDK's (Autopay) script bridge of the transaction page. No gateway page
 * exists here to call it, so it offers no methods: the stand-in's answer comes from its tasks.
 */
public final class TransactionJsInterface {
    public final Context context;
    public final APTransactionCallback callback;

    public TransactionJsInterface(Context context, APTransactionCallback callback) {
        this.context = context;
        this.callback = callback;
    }
}
