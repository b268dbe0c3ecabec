/*
 * Decides what the add-payment screen offers and where each choice leads. onCreate hides the
 * PayPal row when the interactor reports it disabled, and hides the Google Pay row when that
 * method is disabled or already ready to use. Card and Play taps go straight to the router. Google
 * Pay taps pick a dialog based on whether the wallet package is installed. PayPal taps show
 * progress before the UI starts the Braintree flow, which later reports back through
 * onPayPalSuccess or onPayPalError.
 */
package pl.valritia.ui.screen.payment.add_payment_type;

import io.reactivex.disposables.CompositeDisposable;

import pl.valritia.R;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;

public class AddPaymentTypePresenter extends BasePresenter<AddPaymentTypeUi> {

    private CompositeDisposable compositeDisposable;
    private IPaymentInteractor paymentInteractor;

    public AddPaymentTypePresenter(AddPaymentTypeUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        compositeDisposable = new CompositeDisposable();
        paymentInteractor = appComponent.paymentInteractor();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setPayPal();
        setAndroidPay();
    }


    private void setPayPal() {
        if(!paymentInteractor.isPayPallEnabled()){
            ui().hidePayPall();
        }
    }

    public void onAddPayPallClicked() {
        ui().showProgress();
        ui().addPaypal(paymentInteractor.getBraintreeTokenProvider());
    }


    public void onPayPalSuccess(String token) {
        ui().hideProgress();
        ui().showSuccessDialog(R.string.add_paypal_success);
    }

    public void onPayPalError() {
        ui().hideProgress();
        ui().showToast(R.string.add_paypal_error);
    }

    public void onAddCardClicked() {
        getRouter().onAddCreditCardRequested(false);
    }

    public void onAddPlayClicked() {
        getRouter().onPlayFirstStepRequested();
    }

    public void onAddGooglePayClicked() {
        // The same package name is used for the install check, for opening the app and for the
        // store link.
        if(!ui().isAppInstalled("com.google.android.apps.walletnfcrel")){
            ui().showInstallAndroidPayDialog();
        }else{
            ui().showConfigureAndroidPayDialog();
        }
    }


    public void goToGooglePayApp(){
        getRouter().openApp("com.google.android.apps.walletnfcrel");
    }

    public void goToMarketGooglePayApp(){
        getRouter().launchMarket("com.google.android.apps.walletnfcrel");
    }

    private void setAndroidPay() {
        // Example: enabled and not ready keeps the row, while enabled and ready, or disabled,
        // hides it.
        if(!paymentInteractor.isAndroidPayEnabled() || paymentInteractor.isAndroidPayReadyToUse()){
            ui().hideAndroidPay();
        }
    }

    public void onAddCardSuccess() {
        // Reached both from a successful card result and from the OK button of the success dialog.
        getRouter().closeWithOkResult();
    }

    public void onClose() {
        getRouter().closeEditPaymentWithResult();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }
}
