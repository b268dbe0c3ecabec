/*
 * Presenter for the web content screen: it forwards the intent data to the view, swaps progress
 * for content once loading ends, and closes the screen through the router.
 */
package pl.valritia.ui.screen.webcontent;

import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;

public class WebContentPresenter extends BasePresenter<WebContentUi> {

    public WebContentPresenter(WebContentUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
    }

    public void onData(int title, String url) {
        ui().setHeaderTitle(title);
        ui().loadUrl(url);
    }


    public void onLoadingFinished() {
        ui().hideProgress();
        ui().showContent();
    }

    public void onCloseClicked() {
        getRouter().close();
    }
}
