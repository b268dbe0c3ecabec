package pl.teldator.autopay.sdk.views.transaction.webview;

import ap.sdk.internal.core.views.transaction.webview.PopupWebChromeClient;
import ap.sdk.internal.core.views.transaction.webview.TransactionJsInterface;
import ap.sdk.internal.core.views.transaction.webview.TransactionWebChromeClient;
import ap.sdk.internal.core.views.transaction.webview.TransactionWebViewClient;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Property;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import java.util.concurrent.atomic.AtomicBoolean;

import pl.teldator.autopay.sdk.callbacks.APTransactionCallback;
import pl.teldator.autopay.sdk.model.APError;
import pl.teldator.autopay.sdk.model.enums.APErrorDescriptionEnum;
import pl.teldator.autopay.sdk.model.enums.APErrorEnum;

/**
 * WebView used to load transaction pages
 */
public final class APWebView extends WebView {

	/**
	 * Child WebView for a window opened by page script. It is non-null only while a popup is
	 * shown.
	 */
	public WebView popupWebView = null;
	public Handler handler;
	public final AtomicBoolean pageLoading = new AtomicBoolean(false);
	/**
	 * Starts true. The timeout error is reported only if this is still true when the delay
	 * elapses, so clearing it first suppresses the error.
	 */
	public final AtomicBoolean timeoutPending = new AtomicBoolean(true);

	// region constructors
	public APWebView(final Context context) {
		super(context);
		initialize();
	}

	public APWebView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	public APWebView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initialize();
	}

	public APWebView(final Context context, final AttributeSet attrs, final int defStyleAttr,
					 final int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initialize();
	}

	// endregion

	/**
	 * Starts the timeout timer of the given view
	 *
	 * @param view     the view whose timer is started
	 * @param callback The callback that return requests results
	 */
	public static void startViewTimeout(final APWebView view, final APTransactionCallback callback) {
		view.startTimeout(callback);
	}

	/**
	 * Sets all required settings of WebView
	 *
	 * @param webView The WebView to be configured
	 */
	private void setSettings(final WebView webView) {
		// Lets page script open new windows. The chrome client receives them and openPopup hosts
		// them.
		webView.getSettings().setSupportMultipleWindows(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
	}

	/**
	 * Initializes default layout and styles
	 */
	public final void initialize() {
		handler = new Handler(Looper.getMainLooper());

		configureView();

		setSettings(this);

		// Skipped in the layout editor preview.
		if (!isInEditMode()) {
			try {
				CookieManager.getInstance().setAcceptCookie(true);
				// Third-party cookies are set per WebView. NoSuchMethodError covers platforms
				// without this method.
				CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
			} catch (NoSuchMethodError ignored) {
				// cookie setup is skipped when the API is not available
			}
		}
	}

	/**
	 * Configures view properties and attaches default listeners to webview itself
	 */
	public final void configureView() {
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		setVerticalScrollBarEnabled(false);
		setHorizontalScrollBarEnabled(false);

		// Focus returning to the main view closes any open popup.
		setOnFocusChangeListener((view, focus) -> {
			if (focus) {
				removePopup();
			}
		});
	}

	@Override
	public boolean canGoBack() {
		// Reports that back navigation is possible while a popup is open, so goBack closes the
		// popup first.
		return super.canGoBack() || popupWebView != null;
	}

	/**
	 * Loads provided url with transaction information
	 *
	 * @param url      - url for loading
	 * @param callback - callback to return request result
	 */
	public void loadUrl(final String url, final APTransactionCallback callback) {
		pageLoading.set(false);

		// Clients and the JS bridge are set on every load, so they report to the callback given
		// for this load.
		this.setWebViewClient(new TransactionWebViewClient(this, getContext(), callback));
		this.setWebChromeClient(new TransactionWebChromeClient(this));

		// Page scripts reach TransactionJsInterface as the global object PAYBM_MOBILE.
		this.addJavascriptInterface(new TransactionJsInterface(getContext(), callback), "PAYBM_MOBILE");

		// Dots in the version become underscores. For example, url U becomes U?VersionSDK=3_4.
		this.loadUrl(String.format("%s?VersionSDK=%s", url, "3.4".replace(".", "_")));
	}

	/**
	 * Removes the popup of the given view
	 *
	 * @param view the view whose popup is removed
	 */
	public static void removeViewPopup(final APWebView view) {
		view.removePopup();
	}

	/**
	 * Starts WebView timeout timer.
	 *
	 * @param callback The callback that return requests results
	 */
	public final void startTimeout(final APTransactionCallback callback) {
		timeoutPending.set(true);

		// The error is always posted to the main-thread handler, whichever looper runs the delay.
		final Runnable timeoutRunnable = (Runnable) () -> {
			if (timeoutPending.get()) {
				handler.post(() -> callback.onError(
						new APError(APErrorEnum.CONNECTION_ERROR, APErrorDescriptionEnum.CONNECTION_TIMEOUT_DESCRIPTION)
				));
			}
		};

		final Handler handler = new Handler(Looper.myLooper());
        // Runs on the calling thread's looper, so this must be called from a thread that has one.
        handler.postDelayed(timeoutRunnable, 30000L); //30000 ms = 30 sec
	}

	/**
	 * Removes popup view from main view and sets it to null
	 */
	public final void removePopup() {
		// Also called when no popup is open. The failure from a null popupWebView is swallowed and
		// nothing changes.
		try {
			removeView(popupWebView);
			popupWebView.destroy();
			popupWebView = null;
		} catch (Exception ignored) {
		}
	}

	/**
	 * This method extends default behaviour that includes the webView history
	 */
	@Override public void goBack() {
		if (popupWebView != null) {
			removePopup();
		} else {
			super.goBack();
		}
	}


	/**
	 * Opens popup with new WebView with provided resultMsg
	 *
	 * @param view      main webview
	 * @param resultMsg message with information of new webview opening
	 */
	public static void openPopup(final APWebView view, final Message resultMsg) {
		view.popupWebView = new WebView(view.getContext());
		view.popupWebView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		view.addView(view.popupWebView);
		view.popupWebView.requestFocus();

		view.setSettings(view.popupWebView);

		// The transport must receive the new WebView before sendToTarget hands it back to load the
		// requested window.
		final WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
		transport.setWebView(view.popupWebView);
		resultMsg.sendToTarget();

		// A plain WebViewClient keeps popup navigation inside the popup instead of handing links
		// to another app.
		view.popupWebView.setWebViewClient(new WebViewClient());

		view.popupWebView.setWebChromeClient(new PopupWebChromeClient(view));
	}

	/**
	 * Animatable vertical scroll of a WebView. set keeps the current horizontal offset.
	 */
	public final Property<WebView, Integer> scrollYProperty = new Property<WebView, Integer>(Integer.class, "") {
		@Override
		public Integer get(final WebView webView) {
			return webView.getScrollY();
		}

		@Override
		public void set(final WebView webView, final Integer scroll) {
			webView.scrollTo(webView.getScrollX(), scroll);
		}
	};
}
