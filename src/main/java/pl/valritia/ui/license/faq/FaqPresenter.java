/*
 * Turns menu choices from the FAQ screen into analytics events and navigation requests through the
 * router. Terms and FAQ log an event tagged with the given language before asking the router to
 * open the url under a title resource. License only navigates.
 */
package pl.valritia.ui.license.faq;

import pl.valritia.R;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.AnalyticsUtils;

public class FaqPresenter extends BasePresenter<FaqUi> {

    private IAnalyticsInteractor analyticsInteractor;

    public FaqPresenter(FaqUi ui, Router router, AppComponent dependencyComponent) {
        super(ui, router, dependencyComponent);
        // The analytics interactor is fetched once here and reused for every click.
        analyticsInteractor = dependencyComponent.firebaseAntalytics();
    }

    public void onFaqClicked(String url,String language) {
        AnalyticsUtils.setFaqClicked(analyticsInteractor, language);
        getRouter().onWebContentRequested(R.string.faq, url);
    }

    public void onTermsClicked(String url,String language) {
        AnalyticsUtils.setRegulationsClicked(analyticsInteractor, language);
        getRouter().onWebContentRequested(R.string.terms, url);
    }

    public void onLicenseClicked() {
        getRouter().onLicenseRequested();
    }
}
