package pl.teldator.autopay.sdk.views.transaction;

import android.content.Context;
import android.util.AttributeSet;

import pl.teldator.autopay.sdk.callbacks.APTransactionCallback;
import pl.teldator.autopay.sdk.views.base.APBaseView;
import pl.teldator.autopay.sdk.views.transaction.webview.APWebView;

/**
 * Stand-in for the payment SDK's (Autopay) transaction view: it shows the payment page of a
 * transaction that goes on (Autopay.continueTransaction) in its web view, with a timeout.
 */
public final class APTransactionView extends APBaseView {
    public APWebView webView;

    public APTransactionView(Context context) {
        super(context);
    }

    public APTransactionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setLayout(Context context) {
        webView = new APWebView(context);
        addView(webView);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void applyAttributes(Context context, AttributeSet attrs) {
    }

    public void setData(String url, APTransactionCallback callback) {
        webView.loadUrl(url, callback);
        APWebView.startViewTimeout(webView, callback);
    }
}
