package ap.sdk.internal.core.views.transaction.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import pl.teldator.autopay.sdk.callbacks.APTransactionCallback;
import pl.teldator.autopay.sdk.views.transaction.webview.APWebView;

/**
 * Stand-in for the payment SDK's (Autopay) client of the transaction page: it tracks loading, and
 * a loaded page stops the timeout.
 */
public final class TransactionWebViewClient extends WebViewClient {
    public final APWebView view;
    public final Context context;
    public final APTransactionCallback callback;

    public TransactionWebViewClient(APWebView view, Context context, APTransactionCallback callback) {
        this.view = view;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        view.pageLoading.set(true);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        view.pageLoading.set(false);
        view.timeoutPending.set(false);
    }
}
