/*
 * Drives the card-entry screen. onCreate subscribes to the payment interactor and passes the
 * gateway data to the UI. checkRegister stores the register flag and deeplink, which later decide
 * where back, close and the transaction route lead. onDone turns the card view's parameter map
 * into a recurring transaction and routes to it. The single subscription is disposed in onDestroy.
 */
package pl.valritia.ui.payment.add_card_teldator;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import pl.teldator.autopay.sdk.model.APTransactionData;
import pl.teldator.autopay.sdk.model.transaction.enums.APRecurringAcceptanceStateEnum;
import pl.teldator.autopay.sdk.model.transaction.enums.APRecurringActionEnum;
import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.data.DeeplinkData;
import pl.valritia.data.MapData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.GenerateUtils;

import timber.log.Timber;

public class AddCardTeldaTorPresenter extends BasePresenter<AddCardTeldaTorUi> {

    private IPaymentInteractor paymentInteractor;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Stays false until checkRegister runs, so back and onDone take the non-register path until
     * the activity has passed its extras.
     */
    private boolean register;
    private DeeplinkData deeplinkData;

    public AddCardTeldaTorPresenter(AddCardTeldaTorUi ui, Router router, AppComponent dependencyComponent) {
        super(ui, router, dependencyComponent);
        paymentInteractor = dependencyComponent.paymentInteractor();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // No scheduler is set here, so setTeldaTorData runs on whatever thread getTeldaTorData
        // emits on. Errors are only logged, and the card view is then left without gateway data.
        compositeDisposable.add(paymentInteractor
                .getTeldaTorData()
                .subscribe(teldaTorData -> {
                    ui().setTeldaTorData(teldaTorData);
                }, Timber::e));
    }

    public void checkRegister(boolean register, DeeplinkData deeplinkData) {
        this.register = register;
        this.deeplinkData = deeplinkData;
        if(register){
            // The skip button is only shown when registering; otherwise the layout's default back
            // arrow stays.
            ui().changeClose();
        }
    }

    public void onDone(Map<String, String> recurrentData) {
        if (recurrentData != null) {
            // A fresh order id is generated for each completed card entry.
            String orderId = GenerateUtils.generateOrderIdTeldaTor();
            // The amount is fixed at "1.00" with a refunding recurring init; email and phone are
            // read from the current user at call time, and the card view's map is added as extra
            // params.
            APTransactionData transactionData = new APTransactionData.APTransactionDataBuilder("1.00", orderId)
                    .setCustomerEmail(ValritiaApplication.getUserManager().getUser().getEmail())
                    .setCustomerPhone(ValritiaApplication.getUserManager().getUser().getPhoneWithoutAreaCode())
                    .setRecurringAcceptanceState(APRecurringAcceptanceStateEnum.ACCEPTED)
                    .addParams(recurrentData)
                    .setRecurringAction(APRecurringActionEnum.INIT_WITH_REFUND)
                    .build();
            // Register flag and deeplink are passed on so the transaction screen can continue the
            // same flow.
            getRouter().goToTeldatorTransaction(transactionData, register, deeplinkData);
        } else {
            // A null map skips the transaction entirely: the user sees an error toast and the
            // screen closes.
            ui().showToast(R.string.common_error);
            getRouter().close();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After disposal, gateway data arriving late no longer reaches a destroyed view.
        compositeDisposable.dispose();
    }

    public void onBackPressed() {
        if(register){
            // In the register flow back acts like skip and opens the map instead of closing.
            onCloseClicked();
        }else {
            getRouter().close();
        }
    }

    public void onCloseClicked() {
        // Opens the map with the deeplink stored by checkRegister, which may be null.
        getRouter().onMapRequested(new MapData.Builder().deeplinkData(deeplinkData).build());
    }

    public void afterCardAdded() {
        // Called once the launched add-payment screen reports OK, closing this screen with an OK
        // result as well.
        getRouter().closeWithOkResult();
    }
}
