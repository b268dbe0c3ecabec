package ap.sdk.internal.core.views.transaction.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import pl.teldator.autopay.sdk.views.transaction.webview.APWebView;

/**
 * Stand-in for the payment SDK's (Autopay) chrome client of a popup: a popup that closes itself
 * is removed.
 */
public final class PopupWebChromeClient extends WebChromeClient {
    public final APWebView view;

    public PopupWebChromeClient(APWebView view) {
        this.view = view;
    }

    @Override
    public void onCloseWindow(WebView window) {
        APWebView.removeViewPopup(view);
    }
}
