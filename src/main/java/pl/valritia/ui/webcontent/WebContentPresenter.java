/*
 * Drives the web content screen through WebContentUi. onData sets the header title and starts
 * loading, and onLoadingFinished swaps the progress bar for the page.
 */
package pl.valritia.ui.webcontent;

import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;

public class WebContentPresenter extends BasePresenter<WebContentUi>{

    public WebContentPresenter(WebContentUi ui, Router router, AppComponent component) {
        super(ui, router, component);
    }

    public void onData(int resId, String url){
        // The title is set before the load starts, so the header is filled in while the page is
        // still loading.
        ui().setHeaderTitle(resId);
        ui().loadUrl(url);
    }

    public void onLoadingFinished(){
        ui().hideProgress();
        ui().showContent();
    }
}
