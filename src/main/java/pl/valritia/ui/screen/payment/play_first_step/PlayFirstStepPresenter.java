/*
 * Handles the first-step submit: it logs an analytics event, then either shows an error toast or
 * asks the payment interactor to register the entered number. A successful request yields a
 * transaction id, which the router forwards with the phone to the second step. Each request is
 * held in a CompositeDisposable that is disposed in onDestroy.
 */
package pl.valritia.ui.screen.payment.play_first_step;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import pl.valritia.R;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.ToastUtils;

public class PlayFirstStepPresenter extends BasePresenter<PlayFirstStepUi> {

    private IPaymentInteractor paymentInteractor;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private IAnalyticsInteractor firebaseAnalyticsInteractor;
    public PlayFirstStepPresenter(PlayFirstStepUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        firebaseAnalyticsInteractor=appComponent.firebaseAntalytics();
        paymentInteractor = appComponent.paymentInteractor();
    }

    public void onSubmitClicked (boolean isValid, String phoneNumber) {
        // The analytics event is logged for every click, valid or not.
        AnalyticsUtils.setSendCodePlayAddPayment(firebaseAnalyticsInteractor);
        if (isValid) {
            ui().showProgress();
            // Results move to the main thread because both callbacks touch views; on error the
            // progress is hidden and the throwable becomes a toast.
            compositeDisposable.add(paymentInteractor.addDcbPayment(phoneNumber, "Play")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(transactionId -> {
                        ui().hideProgress();
                        getRouter().onPlaySecondStepRequested(phoneNumber, transactionId);
                    }, throwable -> {
                        ui().hideProgress();
                        ToastUtils.showToastFromException(throwable);
                    }));
        } else {
            ui().showToast(R.string.fragment_play_error);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending request from delivering its callbacks to the destroyed screen.
        compositeDisposable.dispose();
    }
}
