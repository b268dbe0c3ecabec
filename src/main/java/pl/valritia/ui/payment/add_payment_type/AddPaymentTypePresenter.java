/*
 * Backs the payment-type list. onCreate asks the payment interactor which options apply and hides
 * or fills the matching UI entries. Tap handlers then route through the router, open the wallet
 * dialogs or run the PayPal add request. That request is the presenter's only asynchronous work,
 * and its subscription is held in a CompositeDisposable disposed in onDestroy.
 */
package pl.valritia.ui.payment.add_payment_type;

import io.reactivex.disposables.CompositeDisposable;

import pl.valritia.R;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.TextUtils;

public class AddPaymentTypePresenter extends BasePresenter<AddPaymentTypeUi> {

    private IPaymentInteractor paymentInteractor;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public AddPaymentTypePresenter(AddPaymentTypeUi ui, Router router, AppComponent dependencyComponent) {
        super(ui, router, dependencyComponent);
        paymentInteractor = dependencyComponent.paymentInteractor();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setPayPal();
        setAndroidPay();
        setPlay();
    }

    private void setPayPal() {
        // PayPal stays visible by default and is hidden only when the interactor reports it
        // disabled.
        if (!paymentInteractor.isPayPallEnabled()) {
            ui().hidePayPall();
        }
    }

    public void onAddPayPallClicked() {
        ui().showProgress();
        // Results come back on the UI scheduler, and both outcomes hide the progress shown just
        // before; on success the dialog opens, and its dismissal closes the screen.
        compositeDisposable.add(paymentInteractor.addPayPal(ui().getPaymentContext())
                .observeOn(schedulerInteractor.ui())
                .subscribe(() -> {
                    ui().hideProgress();
                    ui().showSuccessDialog(R.string.add_paypal_success);
                }, throwable -> {
                    ui().hideProgress();
                    ui().showToast(R.string.add_paypal_error);
                }));
    }

    public void onAddCardClicked() {
        getRouter().onAddCreditCardRequested(false);
    }


    public void onAddPlayClicked() {
        getRouter().onPlayFirstStepRequested();
    }

    public void onAddGooglePayClicked() {
        // The installed check on this package name picks the dialog: install when it is missing,
        // configure when it is present.
        if (!ui().isAppInstalled("com.google.android.apps.walletnfcrel")) {
            ui().showInstallAndroidPayDialog();
        } else {
            ui().showConfigureAndroidPayDialog();
        }
    }

    private void setPlay() {
        // Play is offered only when available and not already subscribed; if it is available but a
        // subscription exists, it is hidden.
        if (paymentInteractor.isPlayAvailable() && !paymentInteractor.hasPlaySubscription()) {
            float playPrice = paymentInteractor.getDcbFee("Play");
            // The fee from getDcbFee("Play") is turned into text with TextUtils.DF before the UI
            // puts it into the description.
            String price = TextUtils.DF.format(playPrice);
            ui().showPlay(price);
        } else {
            ui().hidePlay();
        }
    }

    private void setAndroidPay() {
        // Hidden both when disabled and when already ready to use, so it only appears when enabled
        // but not yet set up.
        if (!paymentInteractor.isAndroidPayEnabled() || paymentInteractor.isAndroidPayReadyToUse()) {
            ui().hideAndroidPay();
        }
    }

    public void onAddCardSuccess() {
        // Reached from the success dialog's dismissal and from an OK card result, and closes with
        // an OK result either way.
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
