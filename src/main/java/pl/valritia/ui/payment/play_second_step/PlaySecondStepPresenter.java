/*
 * Holds the state of the second step and submits the PIN. onData must run first: it stores the
 * phone number and transaction id used by the request and shows the number on screen. Each submit
 * logs analytics, marks the terms red or black depending on the checkbox, and sends the code only
 * when the PIN is valid and the terms are accepted. Success goes to payment management, and
 * failures show a toast from the exception.
 */
package pl.valritia.ui.payment.play_second_step;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import pl.valritia.R;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.AnalyticsUtils;

public class PlaySecondStepPresenter extends BasePresenter<PlaySecondStepUi> {

    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private IPaymentInteractor paymentInteractor;
    private IAnalyticsInteractor firebaseAnalyticsInteractor;
    private String phoneNumber;
    private String transactionId;

    public PlaySecondStepPresenter(PlaySecondStepUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        this.paymentInteractor = appComponent.paymentInteractor();
        this.firebaseAnalyticsInteractor = appComponent.firebaseAntalytics();
    }

    /**
     * If submit ran before this, the request would be sent with null number and id.
     */
    public void onData(String phoneNumber, String transactionId) {
        this.phoneNumber = phoneNumber;
        this.transactionId = transactionId;
        ui().setMainInfo(phoneNumber);
    }

    public void onSubmitCLicked(String pinCode, boolean isValidEditNumber, boolean isChecked) {
        // Logged on every press, including rejected ones.
        AnalyticsUtils.setActivePlayAddPayment(firebaseAnalyticsInteractor);

        // An unchecked box overrides a valid PIN. For example, valid=true and checked=false leads
        // to valid=false, red terms and the obligatory-info toast. As a result, the request below
        // is only sent with isChecked true.
        if (!isChecked) {
            isValidEditNumber = false;
            ui().setTermsColor(R.color.dark_red);
        } else {
            ui().setTermsColor(R.color.black);
        }

        if (isValidEditNumber) {
            ui().showProgress();
            // The request emits no value: the first callback runs on completion, the second on
            // error, both on the main thread because they update views.
            compositeDisposable.add(paymentInteractor.sendDcbPaymentCode(phoneNumber, pinCode, "Play", isChecked, this.transactionId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        () -> goToPaymentFragment(),
                        e -> showError(e)
                    ));
        } else {
            ui().showToast(R.string.fragment_play_obligatory_info);
        }
    }

    /**
     * Hides progress before navigating, so the button is not left busy.
     */
    private void goToPaymentFragment() {
        ui().hideProgress();
        getRouter().onPaymentManagementRequested();
    }

    /**
     * Shows the error through the UI's toast helper and hides progress so the user can try again.
     */
    private void showError(Throwable e) {
        ui().hideProgress();
        ui().showToastFromException(e);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any pending submission from calling back into a destroyed screen or the router.
        compositeDisposable.dispose();
    }
}
