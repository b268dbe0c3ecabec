/*
 * Screen that shows a web page under a title header. It reads a title resource and a URL from the
 * launching intent and hands them to WebContentPresenter, which then drives the view through the
 * WebContentUi callbacks. A progress view stays up until the page finishes loading; the presenter
 * then hides it and reveals the WebView. The close button goes back through the presenter to the
 * router.
 */
package pl.valritia.ui.screen.webcontent;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import pl.valritia.databinding.ActivityWebcontentBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;

public class WebContentActivity extends BaseActivity<WebContentPresenter, ActivityWebcontentBinding> implements WebContentUi {

    private WebView fragWebviewContent;
    private View webViewProgress;
    private View mActivitywebviewIvclose;
    private TextView tvTitle;
    private View rootLayout;


    private void onBackClicked() {
        presenter.onCloseClicked();
    }

    @Override
    protected WebContentPresenter providePresenter(Router router, AppComponent appComponent) {
        return new WebContentPresenter(this, router, appComponent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rootLayout is only assigned in bindView, which runs from the setContentView override, so
        // this call relies on the content view having been set during super.onCreate.
        setFullScreen(rootLayout);
        confViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindView();
    }

    private void confViews() {
        // The title defaults to 0 and the URL to null when the intent lacks these extras.
        int titleRes = getIntent().getIntExtra("arg_title", 0);
        String url = getIntent().getStringExtra("arg_url");
        presenter.onData(titleRes, url);
    }

    @Override
    protected ActivityWebcontentBinding getViewBinding() {
        return ActivityWebcontentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void loadUrl(String url) {
        fragWebviewContent.getSettings().setJavaScriptEnabled(true);

        fragWebviewContent.loadUrl(url);

        // Each finished page load notifies the presenter, which hides the progress view and shows
        // the WebView; repeated calls just reapply the same visibility.
        fragWebviewContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                presenter.onLoadingFinished();
            }
        });
    }

    @Override
    public void hideProgress() {
        webViewProgress.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        fragWebviewContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void setHeaderTitle(int titleRes) {
        tvTitle.setText(titleRes);
    }

    private void bindView() {
        fragWebviewContent = binding.activityWebViewWbContent;
        webViewProgress = binding.activityWebViewLoader;
        tvTitle = binding.activityWebViewTvTitle;
        rootLayout = binding.rootLayout;

        mActivitywebviewIvclose = binding.activityWebViewIvClose;
        mActivitywebviewIvclose.setOnClickListener(v -> onBackClicked());
    }

}
