/*
 * Base presenter for every screen: it keeps a weak reference to its screen and takes its
 * interactors from AppComponent. Errors from work run through RxExecutor are sent to
 * handleException. The lifecycle path is onCreateAfterAppStartedNormally, then onCreate, then
 * loadPayment. For a logged-in private user, loadPayment waits for the UI to deliver Braintree
 * data, requests payment data, and hands the result to the onPaymentsLoaded or
 * onPaymentsLoadedError hooks. onDestroy disposes both the payment subscriptions and the executor.
 */
package pl.valritia.ui.screen.base;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.List;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.data.PaymentData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IApplicationInteractor;
import pl.valritia.domain.interactor.ILocationInteractor;
import pl.valritia.domain.interactor.ILoginInteractor;
import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.domain.interactor.ISchedulerInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.domain.network.exceptions.AppUpdateRequiredException;
import pl.valritia.domain.network.exceptions.SessionExpiredException;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.rx.RxExecutor;
import pl.valritia.ui.screen.login.LoginPresenter;

import timber.log.Timber;

abstract public class BasePresenter<Ui extends BaseUi> {

    /**
     * Holds the payment-data subscriptions started by loadPayment. Once onDestroy disposes it,
     * RxJava's CompositeDisposable disposes anything added afterwards right away.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Because the reference is weak, the presenter does not keep the screen alive, and ui()
     * returns null once the screen has been collected.
     */
    private WeakReference<Ui> uiRef;
    private Router router;
    protected ILoginInteractor loginInteractor;
    private IPaymentInteractor paymentInteractor;
    protected ISchedulerInteractor schedulerInteractor;
    protected ILocationInteractor locationInteractor;
    protected IApplicationInteractor applicationInteractor;
    private final IUserInteractor userInteractor;
    protected RxExecutor executor;

    public BasePresenter(Ui ui, Router router, AppComponent appComponent) {
        this.uiRef = new WeakReference<>(ui);
        this.router = router;
        loginInteractor = appComponent.loginIntercator();
        paymentInteractor = appComponent.paymentInteractor();
        schedulerInteractor = appComponent.schedulerInteractor();
        locationInteractor = appComponent.locationInteractor();
        applicationInteractor = appComponent.applicationInteractor();
        userInteractor = appComponent.userInteractor();
        // handleException becomes the executor's error callback. This line must run after
        // schedulerInteractor is assigned, because the executor receives that field's current
        // value.
        executor = new RxExecutor(this::handleException, schedulerInteractor);
    }

    /**
     * When appStartedNormally is false, onCreate is not run. Instead a non-fatal exception naming
     * the concrete presenter class is recorded and the router restarts the app.
     */
    public void onCreateAfterAppStartedNormally() {
        if (applicationInteractor.appStartedNormally()) {
            onCreate();
        } else {
            FirebaseCrashlytics.getInstance().recordException(new Exception("App Restarted " + this.getClass().getCanonicalName()));
            getRouter().restart();
        }
    }

    /**
     * Subclasses that override onCreate must call super, or automatic payment loading is lost.
     */
    public void onCreate() {
        loadPayment();
    }

    /**
     * All four conditions must hold. Session support and automatic loading are true unless a
     * subclass overrides them, and some user must be logged in and be a private user, so business
     * users never start this load.
     */
    protected void loadPayment() {
        if (isSessionSupport() && loadPaymentAutomatically() && ValritiaApplication.getUserManager().isLoggedSomeUser() && ValritiaApplication.getUserManager().isPrivateUser()) {
            // The payment request starts only once Braintree data arrives. The subscription is
            // kept in disposable so onDestroy cancels it, and errors are logged and passed to onPaymentsLoadedError.
            initBraintreePayments(data -> disposable.add(paymentInteractor.getPaymentData(data, false).subscribe(this::onPaymentsLoaded, e -> {
                Timber.e(e);
                // The error hook takes an Exception, so a Throwable that is not one, such as an
                // Error, is wrapped in a new Exception.
                onPaymentsLoadedError(e instanceof Exception ? (Exception) e : new Exception(e));
            })));
        }
    }

    /**
     * Hands the payment token provider to the UI, which calls the listener with the Braintree
     * data. Subclasses can override this to change when the data arrives.
     */
    protected void initBraintreePayments(BraintreeListener listener) {
        ui().initBraintree(paymentInteractor.getBraintreeTokenProvider(), listener);
    }

    protected void onDestroy() {
        disposable.dispose();
        executor.dispose();
    }

    protected Ui ui() {
        return uiRef.get();
    }

    /**
     * There are three cases. Update-required shows the upgrade dialog, and session-expired picks a
     * message by user type: BUSINESS gives session_missing_bussines, a null type logs out and
     * passes a null message, and any other type gives session_missing. Every other error is only
     * logged.
     */
    private void handleException(Throwable throwable) {
        if (throwable instanceof AppUpdateRequiredException) {
            ui().showUpgradeAppInfoDialog();
        } else if (throwable instanceof SessionExpiredException) {
            UserManager.UserType userType = userInteractor.getUserType();
            Integer message;
            if (userType == UserManager.UserType.BUSINESS) {
                message = R.string.session_missing_bussines;
            } else if (userType == null) {
                // The logout subscription has empty handlers, so its outcome is not used, and it
                // is not added to disposable.
                loginInteractor.logout(ui().getPaymentContext()).subscribe(() -> {}, e -> {});
                message = null;
            } else {
                message = R.string.session_missing;
            }
            showLoginScreenForSessionRestoreIfNeeded(message);
        } else {
            Timber.e(throwable);
        }
    }

    /**
     * The stored user is cleared on every call, but the router is asked for the session-missing
     * screen only when this presenter is not a LoginPresenter or a subclass of one.
     */
    private void showLoginScreenForSessionRestoreIfNeeded(Integer message) {
        loginInteractor.clearUser(ui().getPaymentContext());
        if (!(this instanceof LoginPresenter)) {
            router.onShowSessionMissingRequested(message);
        }
    }

    /**
     * Hook for subclasses: returning false here, or from loadPaymentAutomatically, stops
     * loadPayment from doing anything.
     */
    protected boolean isSessionSupport() {
        return true;
    }

    protected boolean loadPaymentAutomatically() {
        return true;
    }

    protected void onPaymentsLoaded(List<PaymentData> paymentData) {
    }

    protected void onPaymentsLoadedError(Exception e) {
    }

    protected boolean isVoucher() {
        return userInteractor.isVoucher();
    }

    protected void onPause() {
    }

    public void onResume() {

    }

    /**
     * Called once location permission is granted; it starts the location service.
     */
    public void onLocationPermissionGranted() {
        locationInteractor.startLocationService();
    }

    public Router getRouter() {
        return router;
    }
}
