/*
 * Drives startup after the permission checks: it restores stored user data, waits briefly and
 * reads any dynamic link. A registration link goes to login; otherwise the presenter tries to sign
 * the remembered user back in. The token or password source is picked from the stored user's auth
 * type. If login reports a current order, that order is loaded, possibly with a cancel dialog held
 * open until details arrive, and the result routes to the during-order, map or start screen.
 * Subscriptions share one CompositeDisposable that onDestroy disposes, and onNewData must set
 * defaultCancelReason before a cancellation uses it.
 */
package pl.valritia.ui.screen.splashscreen;

import com.facebook.AccessToken;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.data.AuthTokenListener;
import pl.valritia.data.DeeplinkData;
import pl.valritia.data.LoginDto;
import pl.valritia.data.LoginParameters;
import pl.valritia.data.LoginSuccessDetails;
import pl.valritia.data.MapData;
import pl.valritia.data.OrderInfo;
import pl.valritia.data.PzroData;
import pl.valritia.data.StartData;
import pl.valritia.data.json.AuthType;
import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IDeepLinkInteractor;
import pl.valritia.domain.interactor.ILocationInteractor;
import pl.valritia.domain.interactor.ILoginInteractor;
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.domain.interactor.IPromoIconInteractor;
import pl.valritia.domain.interactor.ValriTiaInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.domain.interactor.ZonesInteractor;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.ui.screen.base.rx.RxCall;
import pl.valritia.ui.screen.login.LoginActivity;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.OrderUtils;

import timber.log.Timber;

public class SplashscreenPresenter extends BasePresenter<SplashscreenUi> {
    private ValriTiaInteractor taxiInteractor;
    private IOrderInteractor orderInteractor;
    private ZonesInteractor zonesInteractor;
    private IPromoIconInteractor promoIconInteractor;
    private ILocationInteractor locationInteractor;
    private IDeepLinkInteractor deepLinkInteractor;
    private IAnalyticsInteractor analyticsInteractor;
    private IUserInteractor userInteractor;
    private ILoginInteractor loginInteractor;

    /**
     * Set by the activity through onNewData; used as the reason when the user cancels a pending
     * order from the dialog.
     */
    private String defaultCancelReason;
    /**
     * Holds the startup, login and cancellation subscriptions; once onDestroy disposes it,
     * anything added later is disposed at once.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public SplashscreenPresenter(SplashscreenUi ui, Router router, AppComponent component) {
        super(ui, router, component);
        this.taxiInteractor = component.taxiInteractor();
        this.orderInteractor = component.order();
        this.zonesInteractor = component.zones();
        this.promoIconInteractor = component.promoIconInteractor();
        this.locationInteractor = component.locationInteractor();
        this.deepLinkInteractor = component.deepLinkInteractor();
        this.analyticsInteractor = component.firebaseAntalytics();
        this.userInteractor = component.userInteractor();
        this.loginInteractor = component.loginIntercator();
    }

    @Override
    public void onCreateAfterAppStartedNormally() {
        // Set before delegating so the flag is already true while the base implementation runs.
        applicationInteractor.setAppStartedNormally(true);
        super.onCreateAfterAppStartedNormally();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Start time in epoch milliseconds is recorded before any loading begins.
        applicationInteractor.setStartTime(System.currentTimeMillis());

        ui().initCache();
    }

    public void onPermissionsChecked() {
        initialization();
    }

    public void initialization() {
        AnalyticsUtils.setGms(analyticsInteractor);
        // These loads are fire-and-forget: none is added to the disposable or awaited, so routing
        // can happen before they finish.
        loadApplicationDataAsync();

        // Steps run strictly in order: password migration on the IO scheduler, then a user data
        // restore with failures swallowed, then a fixed one-second pause, then the dynamic link
        // check. Only the outcome is observed on the UI scheduler.
        compositeDisposable.add(userInteractor.movePasswordsToSecure().subscribeOn(schedulerInteractor.io())
                .andThen(ValritiaApplication.getUserManager().restoreData().onErrorComplete())
                .andThen(Completable.timer(1, TimeUnit.SECONDS))
                .andThen(deepLinkInteractor.checkDynamicLink(ui().getPaymentContext()))
                .observeOn(schedulerInteractor.ui())
                .subscribe(transitionData -> {
                    // A registration link discards the current user first, so the login screen
                    // starts clean with the link data attached.
                    if (DeeplinkData.Type.REGISTER.equals(transitionData.getType())) {
                        loginInteractor.clearUser(ui().getPaymentContext());
                        getRouter().onLoginRequested(new LoginParameters.Builder(LoginActivity.LoginType.DEEP_LINK)
                                .deeplinkData(transitionData)
                                .build());
                    } else {
                        checkLoggedUser(transitionData);
                    }
                }, throwable -> {
                    // An error, like an empty result with no link, falls back to the normal
                    // sign-in check without deep link data.
                    Timber.e(throwable);
                    checkLoggedUser(null);
                }, () -> checkLoggedUser(null)));
    }

    @Override
    public void onLocationPermissionGranted() {
        locationInteractor.startLocationService();
    }

    private void loadApplicationDataAsync() {
        executor.execute(RxCall.create(promoIconInteractor.loadPromotionalIcons()));
        zonesInteractor.loadZones().subscribe(() -> { }, Timber::e);
        orderInteractor.loadFilterChargeConfigs().subscribe(config -> {
        }, throwable -> {
        });
    }

    private void checkLoggedUser(DeeplinkData transitionData) {
        // The stored user is looked up by the current user type; no user means the start screen.
        UserManager.UserType userType = ValritiaApplication.getUserManager().getUserType();
        UserEntity user = ValritiaApplication.getUserManager().getUser(userType);

        if (user != null) {
            // Google sign-in fetches a fresh token through the activity, and the login name comes
            // from the token result rather than the stored user.
            if (AuthType.GOOGLE.equals(user.getAuthType())) {
                ui().checkTokenAccount(new AuthTokenListener() {
                    @Override
                    public void onTokenReceived(String token, String login, String fullName) {
                        AnalyticsUtils.setLoginWithTokenGained(analyticsInteractor, AuthType.GOOGLE);
                        LoginDto loginDto = new LoginDto.Builder()
                                .login(login)
                                .token(token)
                                .save(true)
                                .userType(userType)
                                .authType(AuthType.GOOGLE)
                                .build();
                        loginRememberedUser(loginDto, transitionData);
                    }

                    @Override
                    public void onTokenFailed(Exception e) {
                        goToStartScreen(transitionData);
                    }
                });
            } else if (AuthType.FACEBOOK.equals(user.getAuthType())) {
                // Facebook relies on the SDK's cached access token; without one the user goes to
                // the start screen instead of being prompted.
                if (AccessToken.getCurrentAccessToken() != null) {
                    LoginDto loginDto = new LoginDto.Builder()
                            .login(user.getEmail())
                            .token(AccessToken.getCurrentAccessToken().getToken())
                            .save(true)
                            .userType(userType)
                            .authType(user.getAuthType())
                            .build();
                    loginRememberedUser(loginDto, transitionData);
                } else {
                    goToStartScreen(transitionData);
                }
            } else if (UserManager.UserType.LOGIN_REQ_USER.contains(userType) && user.isRemember()) {
                LoginDto loginDto = new LoginDto.Builder()
                        .login(user.getLogin())
                        .password(loginInteractor.getUserPassword(user))
                        .userType(userType)
                        .retryTimes(2)
                        .save(user.isRemember())
                        .build();
                loginRememberedUser(loginDto, transitionData);
            } else {
                goToStartScreen(transitionData);
            }
        } else {
            goToStartScreen(transitionData);
        }
    }

    private void loginRememberedUser(LoginDto loginDto, DeeplinkData transitionData) {
        compositeDisposable.add(loginInteractor.loginAndCheckOrders(loginDto)
                .flatMap(loginSuccessDetails -> {
                    // A current order id means an active order: its details are loaded and wrapped
                    // in a new details object built with only orderInfo set. orderToRate goes to
                    // loadOrderInfo for use if that order is cancelled.
                    if (loginSuccessDetails.getCurrentOrderId() != null) {
                        return loadOrderInfo(loginSuccessDetails.getCurrentOrderId(), loginSuccessDetails.getOrderToRate())
                                .flatMap(orderInfo -> Single.just(new LoginSuccessDetails.Builder()
                                .orderInfo(orderInfo)
                                .build()));
                    }
                    return Single.just(loginSuccessDetails);
                })
                .subscribe(loginSuccessDetails -> {
                    AnalyticsUtils.setLoginWithTokenSuccess(analyticsInteractor, loginDto.getAuthType());
                    // The order screen is used only when info exists and the order is present in
                    // the orders map; otherwise no-order routing applies.
                    if (loginSuccessDetails.getOrderInfo() != null && !loginSuccessDetails.getOrderInfo().isNoOrderInOrdersMap()) {
                        showOrder(loginSuccessDetails.getOrderInfo().getPzroData());
                    } else {
                        handleNoOrder(loginDto.getUserType(), transitionData, loginSuccessDetails.getOrderToRate());
                    }
                }, ex -> {
                    // Any failure in login or order loading drops to a guest user and the start
                    // screen, keeping the deep link.
                    Timber.e(ex);
                    userInteractor.setGuestUser();
                    goToStartScreen(transitionData);
                }));
    }

    private void goToStartScreen(DeeplinkData transitionData) {
        getRouter().onStartRequested(new StartData.Builder()
                .deeplinkData(transitionData)
                .build());
    }

    private void goToMapScreen(PzroData toRateOrder) {
        getRouter().onMapRequested(new MapData.Builder()
                .toRateData(toRateOrder)
                .build());
    }

    private void handleNoOrder(UserManager.UserType userType, DeeplinkData transitionData, PzroData toRateOrder) {
        // Voucher sessions are not kept: the user is logged out and sent to the start screen
        // whether logout succeeds or fails.
        if (UserManager.UserType.VOUCHER.equals(userType)) {
            executor.execute(RxCall.create(loginInteractor.logout(ui().getPaymentContext()))
                    .successConsumer(() -> goToStartScreen(transitionData))
                    .exceptionConsumer(throwable -> {
                        Timber.e(throwable);
                        goToStartScreen(transitionData);
                        return Boolean.TRUE;
                    }));
        } else if (transitionData != null && DeeplinkData.Type.ORDER.equals(transitionData.getType())) {
            getRouter().onMapRequested(new MapData.Builder()
                    .deeplinkData(transitionData)
                    .build());
        } else {
            goToMapScreen(toRateOrder);
        }
    }

    private Single<OrderInfo> loadOrderInfo(String orderId, PzroData pzroData) {
        // Order info that already carries PzroData passes straight through. Otherwise the cancel
        // dialog appears and the chain waits on waitForOrderInfo, hiding the dialog after that
        // wait succeeds; a cancel click runs cancelOrder with defaultCancelReason.
        return orderInteractor.getOrderInfo(orderId, false)
                .flatMap(orderInfo -> orderInfo.getPzroData() != null
                        ? Single.just(orderInfo)
                        : Completable.fromAction(() -> ui().showCancelDialog(Completable.fromAction(() -> cancelOrder(defaultCancelReason, pzroData))))
                        .andThen(taxiInteractor.waitForOrderInfo(orderId).doAfterSuccess(info -> ui().hideCancelDialog())));
    }

    /**
     * On success the map opens with the order to rate. On failure, clear drops every pending
     * subscription, including the login chain still waiting for order info, but unlike dispose
     * keeps the container usable so the restarted sign-in check can add to it.
     */
    public void cancelOrder(String reason, PzroData pzroData) {
        compositeDisposable.add(orderInteractor.cancelOrder(reason).subscribe(() -> goToMapScreen(pzroData), error -> {
            Timber.e(error);
            ui().showToast(R.string.activity_splashscreen_cancel_order_failed);
            compositeDisposable.clear();
            checkLoggedUser(null);
        }));
    }

    private void showOrder(PzroData pzroData) {
        orderInteractor.setOrderInfo(pzroData);
        trackOrder(pzroData);
    }

    private void trackOrder(PzroData pzroData) {
        if (!OrderUtils.checkIsFinishedOrder(pzroData, getRouter())) {
            getRouter().onDuringOrderRequested(pzroData);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    @Override
    protected boolean isSessionSupport() {
        return false;
    }

    /**
     * Called by the activity in onCreate, before the permission chain can start initialization.
     */
    public void onNewData(String defaultCancelReason) {
        this.defaultCancelReason = defaultCancelReason;
    }

}
