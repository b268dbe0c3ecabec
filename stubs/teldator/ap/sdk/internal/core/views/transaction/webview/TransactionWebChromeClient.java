package ap.sdk.internal.core.views.transaction.webview;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import pl.teldator.autopay.sdk.views.transaction.webview.APWebView;

/**
 * Stand-in for the payment SDK's (Autopay) chrome client of the transaction page: a window that
 * the page opens becomes the view's popup.
 */
public final class TransactionWebChromeClient extends WebChromeClient {
    public final APWebView view;

    public TransactionWebChromeClient(APWebView view) {
        this.view = view;
    }

    @Override
    public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        APWebView.openPopup(view, resultMsg);
        return true;
    }
}
