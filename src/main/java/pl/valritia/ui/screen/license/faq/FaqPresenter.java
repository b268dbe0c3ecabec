/*
 * Turns the info screen's clicks into navigation. FAQ and terms log an analytics event with the
 * device language, then open an in-app web content screen titled by a string resource. Policy goes
 * straight to the router's goToUrl without an event. Licence and close call the router directly.
 */
package pl.valritia.ui.screen.license.faq;

import pl.valritia.R;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.utils.AnalyticsUtils;

public class FaqPresenter extends BasePresenter<FaqUi> {
    private IAnalyticsInteractor analyticsInteractor;

    public FaqPresenter(FaqUi ui, Router router, AppComponent component) {
        super(ui, router, component);
        // The interactor is fetched once, at construction, for the FAQ and terms handlers.
        analyticsInteractor = component.firebaseAntalytics();
    }

    public void onFaqClicked(String urlId, String deviceLang) {
        AnalyticsUtils.setFaqClicked(analyticsInteractor, deviceLang);
        getRouter().onWebContentRequested(R.string.faq, urlId);
    }

    public void onPolicyClicked(String urlId, String deviceLang) {
        // Unlike FAQ and terms, nothing is logged, and the link opens through goToUrl instead of
        // the web content screen.
        getRouter().goToUrl(urlId);
    }

    public void onTermsClicked(String urlId, String deviceLang) {
        AnalyticsUtils.setRegulationsClicked(analyticsInteractor, deviceLang);
        getRouter().onWebContentRequested(R.string.terms, urlId);
    }

    public void onLicenseClicked() {
        getRouter().onLicenseRequested();
    }

    public void onCloseClicked() {
        getRouter().close();
    }
}
