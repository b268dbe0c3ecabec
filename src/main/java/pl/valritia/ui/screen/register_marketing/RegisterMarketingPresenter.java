/*
 * Records the marketing consents chosen after registration, then moves on to the add-card screen.
 * Each checked box becomes a sendRodo call, the calls run one after another, and an unchecked box
 * adds nothing. On success, on failure and on close, the router receives the same registerData, so
 * a consent error never stops sign-up.
 */
package pl.valritia.ui.screen.register_marketing;

import io.reactivex.Completable;

import pl.valritia.data.RegisterData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.ui.screen.base.rx.RxCall;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.Constants;

import timber.log.Timber;

public class RegisterMarketingPresenter extends BasePresenter<RegisterMarketingUi> {

    private final IUserInteractor userInteractor;
    private final IAnalyticsInteractor analyticsInteractor;
    /**
     * Set by onNewData and may be null; the analytics calls guard against that.
     */
    private RegisterData registerData;

    public RegisterMarketingPresenter(RegisterMarketingUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        this.userInteractor = appComponent.userInteractor();
        this.analyticsInteractor = appComponent.firebaseAntalytics();
    }

    public void onNextClicked(boolean agreement2, boolean agreement3) {
        // analytics
        AnalyticsUtils.setRegisterAgreement(analyticsInteractor,
                registerData != null ? registerData.getAuthType() : null);

        // andThen starts the partner consent only after the first completes. If the first fails,
        // the second is not sent and the error path still navigates.
        executor.executeWithProgress(ui(),
                RxCall.create(sendRodo2IfNeeded(agreement2)
                        .andThen(sendRodo3IfNeeded(agreement3)))
                        .successConsumer(() -> {
                            getRouter().onAddCreditCardRequested(registerData);
                        })
                        .exceptionConsumer(e -> {
                            Timber.e(e);
                            getRouter().onAddCreditCardRequested(registerData);
                            return true;
                        }));
    }

    /**
     * Completable.complete() lets an unchecked box join the chain without a request.
     */
    private Completable sendRodo2IfNeeded(boolean agreement2) {
        if (agreement2) {
            return userInteractor.sendRodo(Constants.RODO_VALRITIA, true);
        }
        return Completable.complete();
    }

    private Completable sendRodo3IfNeeded(boolean agreement3) {
        if (agreement3) {
            return userInteractor.sendRodo(Constants.RODO_PARTNERS, true);
        }
        return Completable.complete();
    }

    public void onCloseClicked() {
        // analytics
        AnalyticsUtils.setRegisterAgreement(analyticsInteractor,
                registerData != null ? registerData.getAuthType() : null);
        getRouter().onAddCreditCardRequested(registerData);
    }

    public void onNewData(RegisterData data) {
        this.registerData = data;
    }
}
