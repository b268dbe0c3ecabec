/*
 * Runs the startup sequence and picks the first real screen. onCreate sets up the cache, then
 * either calls initialization at once or leaves it to the permission callback. initialization
 * starts background data loads, restores the user, waits one second, checks for a dynamic link and
 * then routes. Register links go to login. Users who need a login are signed in with stored
 * credentials, and their current order decides between the during-order screen, the map and the
 * start screen. Chains that lead to routing are kept in compositeDisposable, which is disposed in
 * onDestroy.
 */
package pl.valritia.ui.splashscreen;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.data.DeeplinkData;
import pl.valritia.data.LoginParameters;
import pl.valritia.data.MapData;
import pl.valritia.data.OrderInfo;
import pl.valritia.data.PzroData;
import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IDeepLinkInteractor;
import pl.valritia.domain.interactor.ILocationInteractor;
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.domain.interactor.IPromoIconInteractor;
import pl.valritia.domain.interactor.ValriTiaInteractor;
import pl.valritia.domain.interactor.ZonesInteractor;
import pl.valritia.mangers.UserManager;
import pl.valritia.mangers.UserManager.UserType;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.login.LoginActivity;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.OrderUtils;
import pl.valritia.utils.PermissionUtils;

import timber.log.Timber;

public class SplashscreenPresenter extends BasePresenter<SplashscreenUi> {

    /**
     * Holds the routing chains; cancelOrder clears it on failure and onDestroy disposes it.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private IAnalyticsInteractor analyticsInteractor;
    private ILocationInteractor locationInteractor;
    private IDeepLinkInteractor deepLinkInteractor;
    private IOrderInteractor orderInteractor;
    private ValriTiaInteractor taxiInteractor;
    private ZonesInteractor zonesInteractor;
    private IPromoIconInteractor promoIconInteractor;

    public SplashscreenPresenter(SplashscreenUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        taxiInteractor = appComponent.taxiInteractor();
        orderInteractor = appComponent.order();
        zonesInteractor = appComponent.zones();
        promoIconInteractor = appComponent.promoIconInteractor();
        locationInteractor = appComponent.locationInteractor();
        deepLinkInteractor = appComponent.deepLinkInteractor();
        analyticsInteractor = appComponent.firebaseAntalytics();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ui().initCache();
        // The application-wide flag makes the permission check happen once per process. On the
        // first pass, when checkPermission returns true, initialization is left to the activity's
        // onRequestPermissionsResult.
        if (ValritiaApplication.getInstance().isPermissionChecked()) {
            initialization();
        } else {
            ValritiaApplication.getInstance().setPermissionChecked(true);
            if (!PermissionUtils.checkPermission(ui().getPaymentContext(),
                    PermissionUtils.getRequiredPermissionsMap(ui().getPaymentContext()))) {
                initialization();
            }
        }
    }

    public void initialization() {
        ValritiaApplication.getInstance().getMixPanelManager().setIdentify(locationInteractor);
        boolean isLocationEnabled = locationInteractor.isLocationEnabled();
        // The start event records whether location was enabled at launch.
        ValritiaApplication.getInstance().getMixPanelManager().trackStartApp(isLocationEnabled);
        loadApplicationDataAsync();
        // onErrorComplete lets a failed restore still go on to the one-second delay and the link
        // check. The three callbacks cover a found link, an error (routed as no link) and
        // completion without a link.
        compositeDisposable.add(ValritiaApplication.getUserManager().restoreData()
                .onErrorComplete()
                .andThen(Completable.timer(1, TimeUnit.SECONDS))
                .andThen(deepLinkInteractor.checkDynamicLink(ui().getPaymentContext()))
                .observeOn(schedulerInteractor.ui())
                .subscribe(deeplinkData -> {
                    // A registration link clears the current user and opens login in DEEP_LINK
                    // mode carrying the link.
                    if (DeeplinkData.Type.REGISTER.equals(deeplinkData.getType())) {
                        loginInteractor.clearUser(ui().getPaymentContext());
                        getRouter().onLoginRequested(new LoginParameters.Builder(LoginActivity.LoginType.DEEP_LINK)
                                .deeplinkData(deeplinkData)
                                .build());
                    } else {
                        checkLoggedUser(deeplinkData);
                    }
                }, e -> {
                    Timber.e(e);
                    checkLoggedUser(null);
                }, () -> checkLoggedUser(null)));
    }

    @Override
    public void onLocationPermissionGranted() {
        locationInteractor.startLocationService();
    }

    /**
     * Fire-and-forget loads whose results are not awaited; zone and icon errors are only logged,
     * and filter charge config errors are dropped.
     */
    private void loadApplicationDataAsync() {
        promoIconInteractor.loadPromotionalIcons()
                        .subscribe(() -> {
                        }, Timber::e);

        zonesInteractor.loadZones()
                .subscribe(() -> {

                }, Timber::e);

        orderInteractor.loadFilterChargeConfigs()
                .subscribe(()-> {

                }, e -> {

                });
    }

    private void checkLoggedUser(DeeplinkData deeplinkData) {
        UserType userType = ValritiaApplication.getUserManager().getUserType();
        // Only user types in LOGIN_REQ_USER go through a stored-credential login; all others go
        // straight to the start screen.
        if (UserManager.UserType.LOGIN_REQ_USER.contains(userType)) {
            loginRememberedUser(userType, deeplinkData);
        } else {
            goToStartScreen(deeplinkData);
        }
    }

    private void loginRememberedUser(UserType userType, DeeplinkData deeplinkData) {
        UserEntity userEntity = ValritiaApplication.getUserManager().getUser(userType);
        if (userEntity != null) {
            // Signs in with the stored login and password, then turns the returned order id into
            // order info. A result with no order, or an empty result, goes to handleNoOrder. A
            // real order is shown. An error downgrades the user to guest and opens the start
            // screen.
            compositeDisposable.add(loginInteractor.loginAndGetOrderId(userEntity.getLogin(), userEntity.getPassword(),
                    userType, ui().getPaymentContext(), 2)
                    .flatMap(this::loadOrderInfo)
                    .subscribe(orderInfo -> {
                        if (orderInfo.isNoOrderInOrdersMap()) {
                            handleNoOrder(userType, deeplinkData);
                        } else {
                            showOrder(orderInfo.getPzroData());
                        }
                    }, throwable -> {
                        Timber.e(throwable);
                        ValritiaApplication.getUserManager().setGuestUser();
                        goToStartScreen(deeplinkData);
                    }, () -> handleNoOrder(userType, deeplinkData)));
        } else {
            // Without a stored entity for that type there are no credentials, so login is
            // requested with LoginType.NONE.
            getRouter().onLoginRequested(new LoginParameters.Builder(LoginActivity.LoginType.NONE)
                    .build());
        }
    }

    private void goToStartScreen(DeeplinkData deeplinkData) {
        getRouter().onStartRequestedWithAnimation(deeplinkData);
    }

    private void goToMapScreen() {
        getRouter().onMapRequested();
    }

    private void handleNoOrder(UserType userType, DeeplinkData deeplinkData) {
        // Voucher users are logged out when they have no order; the start screen opens whether the
        // logout succeeds or fails.
        if (UserManager.UserType.VOUCHER.equals(userType)) {
            compositeDisposable.add(loginInteractor.logout(ui().getPaymentContext())
                    .subscribe(() -> goToStartScreen(deeplinkData),
                        e -> {
                            Timber.e(e);
                            goToStartScreen(deeplinkData);
                        }));
        } else if (deeplinkData != null && DeeplinkData.Type.ORDER.equals(deeplinkData.getType())) {
            getRouter().onMapRequested(new MapData.Builder()
                    .deeplinkData(deeplinkData)
                    .build());
        } else {
            goToMapScreen();
        }
    }

    private Maybe<OrderInfo> loadOrderInfo(String orderId) {
        return orderInteractor.getOrderInfo(orderId)
                .flatMapMaybe(orderInfo -> {
                    // An order that already has PzroData is emitted at once, with no dialog.
                    if (orderInfo.getPzroData() != null) {
                        return Maybe.just(orderInfo);
                    } else {
                        // Order exists but is not assigned yet: let the user cancel while waiting for it
                        return Completable
                                .fromAction(() -> ui().showCancelDialog())
                                .andThen(taxiInteractor.waitForOrderInfo(orderId)
                                        .doAfterSuccess(receivedInfo -> ui().hideCancelDialog())
                                        .toMaybe());
                    }
                });
    }

    /**
     * On success the user goes to the map. On failure a toast is shown, clear() disposes pending
     * chains such as the wait for order info while leaving the container usable, and routing
     * starts again with checkLoggedUser(null), which logs the user in once more.
     */
    public void cancelOrder(String cancelMsg) {
        compositeDisposable.add(orderInteractor.cancelOrder(cancelMsg)
                .subscribe(() -> goToMapScreen(),
                        e -> {
                            Timber.e(e);
                            ui().showToast(R.string.activity_splashscreen_cancel_order_failed);
                            compositeDisposable.clear();
                            checkLoggedUser(null);
                        }));
    }

    private void showOrder(PzroData pzroData) {
        // The order data is stored in the interactor before routing, so it is in place when the
        // next screen opens.
        orderInteractor.setOrderInfo(pzroData);
        trackOrder(pzroData);
    }

    private void trackOrder(PzroData orderInfo) {
        // The during-order screen opens only when OrderUtils reports the order as not finished.
        if (!OrderUtils.checkIsFinishedOrder(orderInfo, getRouter())) {
            getRouter().onDuringOrderRequested(orderInfo);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dispose() cancels any login, link or cancel chain still running, so no routing happens
        // after the screen is destroyed.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
