/*
 * Holds the phone and transaction id received from the activity. On submit it checks the terms and
 * PIN, then sends the code with both values to the payment interactor. Success routes to payment
 * management, while failure hides progress and shows the error as a toast. The request is tracked
 * in a CompositeDisposable that is disposed in onDestroy.
 */
package pl.valritia.ui.screen.payment.play_second_step;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import pl.valritia.R;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.utils.AnalyticsUtils;

public class PlaySecondStepPresenter extends BasePresenter<PlaySecondStepUi> {

    private String phoneNumber;
    private String transactionId;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private IPaymentInteractor paymentInteractor;
    private IAnalyticsInteractor firebaseAnalyticsInteractor;
    public PlaySecondStepPresenter(PlaySecondStepUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        paymentInteractor = appComponent.paymentInteractor();
        firebaseAnalyticsInteractor=appComponent.firebaseAntalytics();
    }

    /**
     * Must run before onSubmitCLicked, whose request uses these fields.
     */
    public void onData(String phone, String transaction){
        phoneNumber = phone;
        transactionId = transaction;
        ui().setMainInfo(phone);
    }
    public void onSubmitCLicked(String pin, boolean isValid, boolean isTermChecked) {
        AnalyticsUtils.setActivePlayAddPayment(firebaseAnalyticsInteractor);
        // Outcomes: unchecked terms turn red and fall through to the toast even with a valid PIN.
        // Checked but invalid turns them black and also shows the toast. Checked and valid sends
        // the request and returns early, skipping the toast.
        if (!isTermChecked) {
            ui().setTermsColor(R.color.dark_red);
        } else {
            ui().setTermsColor(R.color.black);
            if (isValid) {
                ui().showProgress();
                compositeDisposable.add(paymentInteractor.sendDcbPaymentCode(phoneNumber, pin, "Play", isTermChecked,transactionId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::goToPaymentFragment, this::showError));
                return;
            }
        }
        ui().showToast(R.string.fragment_play_obligatory_info);
    }

    private void goToPaymentFragment() {
        ui().hideProgress();
        getRouter().onPaymentManagementRequested();
    }

    private void showError(Throwable throwable) {
        ui().hideProgress();
        ui().showToastFromException(throwable);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }
}
