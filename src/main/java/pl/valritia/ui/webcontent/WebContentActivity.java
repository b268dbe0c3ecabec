/*
 * Shows a web page in the activity, with a titled back header and a progress bar. It passes the
 * intent extras to WebContentPresenter and acts as its WebContentUi. The presenter sets the title
 * and asks for the URL to be loaded. When the WebView reports that a page has finished, the
 * presenter hides the progress bar and reveals the content.
 */
package pl.valritia.ui.webcontent;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import pl.valritia.R;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.Router;
import pl.valritia.views.headerback.NewBackHeaderView;

public class WebContentActivity extends BaseActivity<WebContentPresenter> implements WebContentUi{

    @BindView(R.id.fragWebviewHeader)
    NewBackHeaderView fragWebviewHeader;
    @BindView(R.id.fragWebviewContent)
    WebView fragWebviewContent;
    @BindView(R.id.webViewProgress)
    ProgressBar webViewProgress;

    @Override
    protected WebContentPresenter providePresenter(Router router, AppComponent component) {
        return new WebContentPresenter(this, router, component);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // confViews uses the presenter and the bound view fields, so it must run after
        // super.onCreate has returned.
        confViews();
    }

    private void confViews(){
        // A missing title extra gives 0 and a missing URL extra gives null. Both go to the
        // presenter unchanged.
        int resId = getIntent().getIntExtra("arg_title", 0);
        String url = getIntent().getStringExtra("arg_url");
        presenter.onData(resId, url);
        fragWebviewHeader.setListener(onBackHeaderClickInterface);
    }

    /**
     * Back and close in the header both call onBackPressed, so either one leaves the screen the
     * same way.
     */
    private NewBackHeaderView.OnBackClickListener onBackHeaderClickInterface = new NewBackHeaderView.OnBackClickListener() {
        @Override
        public void onBackClicked() {
            onBackPressed();
        }

        @Override
        public void onCloseClicked() {
            onBackPressed();
        }
    };

    @Override
    public void loadUrl(String url) {
        fragWebviewContent.loadUrl(url);
        // Every onPageFinished callback calls onLoadingFinished, including any for later
        // navigations inside the WebView. Hiding the bar and showing the content again has no
        // further visible effect.
        fragWebviewContent.setWebViewClient(new WebViewClient(){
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
    public void setHeaderTitle(int resId) {
        fragWebviewHeader.setTitle(resId);
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_webcontent;
    }
}
