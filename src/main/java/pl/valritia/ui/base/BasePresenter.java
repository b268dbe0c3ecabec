/*
 * Base presenter holding its UI weakly, together with a router and interactors taken from the app
 * component. onCreate registers an app-wide request result listener and, for a logged-in private
 * user, starts loading payment data into a subscription bag that onDestroy disposes. The listener
 * reacts only to server message exceptions. An S3 type outside logout clears the user and routes
 * to the session-missing screen, and an S1 type asks the UI for the upgrade dialog.
 */
package pl.valritia.ui.base;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.List;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.connection.base.RequestMessageType;
import pl.valritia.connection.base.ServerMessageException;
import pl.valritia.data.PaymentData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.ILocationInteractor;
import pl.valritia.domain.interactor.ILoginInteractor;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.domain.interactor.ISchedulerInteractor;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.router.Router;
import pl.melraro.connection.rest.OnUiRequestResultListener;

import timber.log.Timber;

public abstract class BasePresenter<Ui extends BaseUi> {

    protected ILoginInteractor loginInteractor;
    protected ISchedulerInteractor schedulerInteractor;
    protected ILocationInteractor locationInteractor;

    private CompositeDisposable disposable = new CompositeDisposable();
    private IPaymentInteractor paymentInteractor;

    /**
     * Weak, so the presenter does not keep a destroyed activity alive, and ui() can return null
     * once the activity is collected.
     */
    private WeakReference<Ui> uiRef;
    private Router router;
    /**
     * Set in onDestroy. The global listener checks it and ignores results that arrive afterwards.
     */
    private boolean destroyed;

    public BasePresenter(Ui ui, Router router, AppComponent component) {
        this.uiRef = new WeakReference<>(ui);
        this.router = router;
        this.loginInteractor = component.loginIntercator();
        this.paymentInteractor = component.paymentInteractor();
        this.schedulerInteractor = component.schedulerInteractor();
        this.locationInteractor = component.locationInteractor();
    }

    public void onCreate() {
        // The listener is held in a field, so it stays reachable for as long as this presenter is.
        ValritiaApplication.getConnectionHandler().registerGlobalRequestResultWeakListener(mGeneralResultListener);
        loadPayment();
    }

    protected void loadPayment() {
        // Only logged-in private users load payments. Errors are only logged, and onPaymentsLoaded
        // is not called for them.
        if (ValritiaApplication.getUserManager().isLoggedSomeUser() && ValritiaApplication.getUserManager().isPrivateUser()) {
            disposable.add(paymentInteractor.getPaymentData(ui().getPaymentContext(), false).subscribe(this::onPaymentsLoaded, Timber::e));
        }
    }

    /**
     * Hook for subclasses, empty by default.
     */
    protected void onPaymentsLoaded(List<PaymentData> paymentDataList) {}

    public Router getRouter() {
        return router;
    }

    protected void onPause() {

    }

    public void onResume() {

    }


    protected void onDestroy() {
        destroyed = true;
        // Cancels any payment load still pending.
        disposable.dispose();
    }

    private OnUiRequestResultListener mGeneralResultListener = (request, response) -> {
        if (destroyed || ui() == null) {
            return;
        }
        // Responses without an exception, and exceptions of any other type, are ignored.
        if (response != null && response.hasException()) {
            Exception exception = response.getException();
            if (exception instanceof ServerMessageException) {
                ServerMessageException serverMessageException = (ServerMessageException) exception;
                switch (serverMessageException.getClientResponseMessage().getType()) {
                    case S3:
                        if (serverMessageException.getClientResponseMessage()
                                                  .getRequestMessageType() != RequestMessageType.LOGOUT) {
                            // Business users get their own message and other known types get the
                            // general one. With no user type, a logout is started with both of its
                            // outcomes ignored, and the null message id is still passed on.
                            Integer messageResId = null;
                            UserManager.UserType userType = ValritiaApplication.getUserManager().getUserType();
                            if (userType == UserManager.UserType.BUSINESS) {
                                messageResId = R.string.session_missing_bussines;
                            } else if (userType == null) {
                                loginInteractor.logout(ui().getPaymentContext())
                                               .subscribe(() -> {}, throwable -> {});
                            } else {
                                messageResId = R.string.session_missing;
                            }
                            showLoginScreenForSessionRestoreIfNeeded(messageResId);
                        }
                        break;
                    case S1:
                        ui().showUpgradeAppInfoDialog();
                        break;
                    default:
                        break;
                }
            }
        }

    };

    protected Ui ui() {
        return uiRef.get();
    }


    /**
     * Stops taxi loading and clears the stored user before the router shows the session-missing UI
     * with the given message id, which can be null.
     */
    private void showLoginScreenForSessionRestoreIfNeeded(Integer messageResId) {
        ValritiaApplication.getTaxiManger().setLoadTaxies(false);
        loginInteractor.clearUser(ui().getPaymentContext());
        router.onShowSessionMissingRequested(messageResId);
    }

    protected boolean isVoucher() {
        return UserManager.UserType.VOUCHER.equals(ValritiaApplication.getUserManager().getUserType());
    }

    /**
     * Called by the activity once location permission is granted.
     */
    public void onLocationPermissionGranted() {
        locationInteractor.startLocationService();
    }
}
