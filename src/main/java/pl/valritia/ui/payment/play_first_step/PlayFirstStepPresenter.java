/*
 * Handles the send-PIN action of the first step. On each click it logs an analytics event; if the
 * phone field was valid, it starts the payment request, and on success it routes to the second
 * step with the number and the response. Subscriptions are kept in one CompositeDisposable that is
 * disposed with the presenter, so a pending request stops reporting to a screen that is gone.
 */
package pl.valritia.ui.payment.play_first_step;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import pl.valritia.R;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.ToastUtils;

public class PlayFirstStepPresenter extends BasePresenter<PlayFirstStepUi> {

    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private IPaymentInteractor paymentInteractor;
    private IAnalyticsInteractor firebaseAnalyticsInteractor;

    public PlayFirstStepPresenter(PlayFirstStepUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        firebaseAnalyticsInteractor = appComponent.firebaseAntalytics();
        paymentInteractor = appComponent.paymentInteractor();
    }

    public void onSubmitClicked(boolean isValid, String phoneNumber) {
        // Logged on every click, before the validity check, so invalid attempts are counted too.
        AnalyticsUtils.setSendCodePlayAddPayment(firebaseAnalyticsInteractor);
        if (isValid) {
            ui().showProgress();
            // observeOn moves both callbacks to the main thread, because they touch views and
            // navigate. Each path hides the progress it started, so the button never stays busy
            // after a reply or an error.
            compositeDisposable.add(paymentInteractor.addDcbPayment(phoneNumber, "Play")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        ui().hideProgress();
                        getRouter().onPlaySecondStepRequested(phoneNumber, response);
                    }, e -> {
                        ui().hideProgress();
                        ToastUtils.showToastFromException(e);
                    }));
        } else {
            ui().showToast(R.string.fragment_play_error);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After dispose, any request that is still running no longer calls back into ui() or the
        // router.
        compositeDisposable.dispose();
    }
}
