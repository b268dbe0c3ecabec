/*
 * Drives the TeldaTor card activation screen: it loads the gateway configuration, turns a
 * completed activation into a recurring-payment transaction, and decides where back, skip and
 * success lead. The register flag and data set by checkRegister steer each exit. During
 * registration analytics events are logged, and back acts like skip, which requests the map. The
 * configuration subscription is held in a disposable that is released in onDestroy.
 */
package pl.valritia.ui.screen.payment.add_card_teldator;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import pl.teldator.autopay.sdk.model.APTransactionData;
import pl.teldator.autopay.sdk.model.transaction.enums.APRecurringAcceptanceStateEnum;
import pl.teldator.autopay.sdk.model.transaction.enums.APRecurringActionEnum;
import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.data.MapData;
import pl.valritia.data.RegisterData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IConfigInteractor;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.GenerateUtils;

import timber.log.Timber;

public class AddCardTeldaTorPresenter extends BasePresenter<AddCardTeldaTorUi> {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final IPaymentInteractor paymentInteractor;
    private final IConfigInteractor configInteractor;
    private final IAnalyticsInteractor analyticsInteractor;
    /**
     * Stays false until checkRegister runs, so calls made before it follow the non-registration
     * path.
     */
    private boolean register;
    private RegisterData registerData;

    public AddCardTeldaTorPresenter(AddCardTeldaTorUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);

        paymentInteractor = appComponent.paymentInteractor();
        configInteractor = appComponent.configInteractor();
        analyticsInteractor = appComponent.firebaseAntalytics();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // In test mode no configuration is fetched, so setTeldaTorData is never called. Load
        // errors are only logged.
        if (!configInteractor.isTestMode()) {
            compositeDisposable.add(paymentInteractor
                    .getTeldaTorData()
                    .subscribe(apGateway -> ui().setTeldaTorData(apGateway), Timber::e));
        }
    }

    public void checkRegister(boolean register, RegisterData registerData) {
        this.register = register;
        this.registerData = registerData;
        if (register) {
            ui().changeClose();
        }
    }

    public void onDone(Map<String, String> result) {
        // A null result map means activation failed, so the else branch shows an error and closes.
        if (result != null) {
            String orderId = GenerateUtils.generateOrderIdTeldaTor();
            // Uses the fixed amount string 1.00 with a newly generated order id and the user's
            // email and phone. The activation result map is added as parameters, and the
            // transaction is marked accepted for recurring use with INIT_WITH_REFUND.
            APTransactionData transactionData = new APTransactionData.APTransactionDataBuilder("1.00", orderId)
                    .setCustomerEmail(ValritiaApplication.getUserManager().getUser().getEmail())
                    .setCustomerPhone(ValritiaApplication.getUserManager().getUser().getPhoneWithoutAreaCode())
                    .setRecurringAcceptanceState(APRecurringAcceptanceStateEnum.ACCEPTED)
                    .addParams(result)
                    .setRecurringAction(APRecurringActionEnum.INIT_WITH_REFUND)
                    .build();
            // Deeplink data is forwarded only when registerData is present; otherwise null is
            // passed.
            getRouter().goToTeldatorTransaction(transactionData, register, registerData != null ? registerData.getDeeplinkData() : null);
        } else {
            ui().showToast(R.string.common_error);
            getRouter().close();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending configuration load from updating the screen after it is
        // destroyed.
        compositeDisposable.dispose();
    }

    public void onBackPressed() {
        // During registration back is treated as skip, so the user is sent to the map rather than
        // the previous screen.
        if (register) {
            onCloseClicked();
        } else {
            getRouter().close();
        }
    }

    public void onCloseClicked() {
        // The skip event is logged only during registration. The map is requested in both cases,
        // carrying deeplink data when there is any.
        if (register) {
            AnalyticsUtils.setRegisterSkipCard(analyticsInteractor, registerData != null ? registerData.getAuthType() : null);
        }
        getRouter().onMapRequested(new MapData.Builder().deeplinkData(registerData != null ? registerData.getDeeplinkData() : null).build());
    }

    public void afterCardAdded() {
        // The add-card event is logged only during registration, before the screen closes with an
        // OK result.
        if (register) {
            AnalyticsUtils.setRegisterAddCard(analyticsInteractor, registerData != null ? registerData.getAuthType() : null);
        }
        getRouter().closeWithOkResult();
    }
}
