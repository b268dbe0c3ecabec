/*
 * Runs the login screen: setUserTypeActions picks one entry path (profile switch, deep link,
 * popup, or restoring the last remembered tab), and configure sets up the monitoring client and
 * loads remembered logins into the menus. A login click validates the fields, logs in through the
 * login interactor, then fetches order info. If order data exists the router opens the in-order
 * screen; otherwise it opens the map. Every Rx subscription goes into one CompositeDisposable,
 * which onDestroy disposes. amMonitor is assigned only in configure, so NorroVio calls made before
 * configure receive null.
 */
package pl.valritia.ui.login;

import android.app.Activity;

import com.annimon.stream.Stream;
import com.norrovio.lib.AmMonitoring;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.data.DeeplinkData;
import pl.valritia.data.LoginParameters;
import pl.valritia.data.LoginPopupData;
import pl.valritia.data.MapData;
import pl.valritia.data.OrderInfo;
import pl.valritia.data.PzroData;
import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IDeepLinkInteractor;
import pl.valritia.domain.interactor.ILocationInteractor;
import pl.valritia.domain.interactor.ILoginInteractor;
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.domain.interactor.ValriTiaInteractor;
import pl.valritia.mangers.UserManager.UserType;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.NorroVioUtils;
import pl.valritia.utils.TextUtils;
import pl.melraro.utils.StringUtils;

import timber.log.Timber;

public class LoginPresenter extends BasePresenter<LoginUi> {

    /**
     * Custom NorroVio event sent after each successful login.
     */
    private static final String KEY_LOGGED = "u_ZALOGOWANY";
    /**
     * Activity name for NorroVio's started and ended events.
     */
    private static final String KEY_LOGIN_ACTIVITY = "login";

    /**
     * Holds every subscription so onDestroy can cancel them together; in RxJava a disposable added
     * after dispose() is disposed at once.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Both maps map login email to stored password and are filled by initSavedLogins; a repeated
     * email keeps the password put last.
     */
    private Map<String, String> privateLogins = new HashMap<>();
    private Map<String, String> businesLogins = new HashMap<>();
    private AmMonitoring amMonitor;
    /**
     * Assigned in setUserTypeActions; setLocationAndMap reads its deeplink data when a login ends
     * without an order.
     */
    private LoginParameters loginParameters;
    private ILoginInteractor loginIntercator;
    private IAnalyticsInteractor firebaseAnalyticsInteractor;
    private ILocationInteractor locationInteractor;
    private IDeepLinkInteractor deepLinkInteractor;
    private IOrderInteractor orderInteractor;
    private ValriTiaInteractor taxiInteractor;


    public LoginPresenter(LoginUi ui, Router router, AppComponent component) {
        super(ui, router, component);
        loginIntercator = component.loginIntercator();
        firebaseAnalyticsInteractor = component.firebaseAntalytics();
        locationInteractor = component.locationInteractor();
        deepLinkInteractor = component.deepLinkInteractor();
        orderInteractor = component.order();
        taxiInteractor = component.taxiInteractor();
    }

    /**
     * The session-missing dialog is checked first for every entry path. Then exactly one path
     * runs, in this priority: profile change, deep link, popup data, else restore the last
     * remembered user type.
     */
    public void setUserTypeActions(LoginParameters loginParameters) {
        showMissingSessionDialog(loginParameters);
        this.loginParameters = loginParameters;
        if (loginParameters.getLoginType() == LoginActivity.LoginType.CHANGE_PROFILE) {
            changeProfile();
        } else if (loginParameters.getLoginType() == LoginActivity.LoginType.DEEP_LINK) {
            setDeepLinkActions(loginParameters);
        } else if (loginParameters.getLoginPopupData() != null) {
            setLoginWithPopUpAction(loginParameters.getLoginPopupData());
        } else {
            checkLastLoggedser();
        }
    }

    private void showMissingSessionDialog(LoginParameters loginParameters) {
        if (loginParameters.getSessionMissingMessage() != null) {
            ui().showSessionMissingDialog(loginParameters.getSessionMissingMessage());
        }
    }

    private void setDeepLinkActions(LoginParameters loginParameters) {
        if (loginParameters.getDeeplinkData() == null) {
            ui().showFullPageProgress();
            // With no deeplink data already parsed, the interactor resolves a dynamic link under a
            // full-page progress. doFinally hides the progress on success, error, empty completion
            // or disposal, and an empty result does nothing more.
            compositeDisposable.add(deepLinkInteractor.checkDynamicLink(ui().getPaymentContext())
                    .doFinally(() -> ui().dismisFullPageProgress())
                    .subscribe(this::handleDeepLink, Timber::e, () -> {
                    }));
        } else {
            handleDeepLink(loginParameters.getDeeplinkData());
        }

    }

    private void setLoginWithPopUpAction(LoginPopupData loginPopupData) {
        // Any user type other than BUSINESS, null included, lands on the private tab; the password
        // is then blanked so only the login is prefilled.
        if (UserType.BUSINESS.equals(loginPopupData.getUserType())) {
            swipeToBusiness();
        } else {
            swipeToPrivate();
        }
        ui().setLogin(loginPopupData.getLogin());
        ui().setPassword("");
        ui().showDialog(loginPopupData, firebaseAnalyticsInteractor);
    }

    /**
     * Clears the fields, then refills them from the remembered user for that type; VOUCHER has its
     * own lookup and unknown types clear the fields.
     */
    public void setData(UserType userType) {
        ui().clearEditText();
        UserEntity userEntity;
        switch (userType) {
            case PRIVATE:
                userEntity = ValritiaApplication.getUserManager().getUserPrivateIfRemembered();
                break;
            case BUSINESS:
                userEntity = ValritiaApplication.getUserManager().getUserBusinessIfRemembered();
                break;
            case VOUCHER:
                userEntity = ValritiaApplication.getUserManager().getUserVoucherIfRemembered();
                break;
            default:
                userEntity = null;
        }
        setUserLoginDataIfExist(userEntity);
        ui().onChangeUserType(userType);
    }

    private void setUserLoginDataIfExist(UserEntity userEntity) {
        if (userEntity != null) {
            // Voucher users log in by phone number, all others by email; the same choice is made
            // in the UserEntity overload of sendLogin.
            if (isVoucher()) {
                ui().setLogin(userEntity.getPhone());

            } else {
                ui().setLogin(userEntity.getEmail());
            }
            ui().setPassword(userEntity.getPassword());
        } else {
            ui().clearEditText();
        }
    }

    /**
     * With both types remembered, the last logged type decides (only BUSINESS picks business);
     * with one remembered, that one wins; with none, private is the default.
     */
    private void checkLastLoggedser() {
        boolean privateUserRemembered = ValritiaApplication.getUserManager().isRememberPrivateUser();
        boolean businessUserRemembered = ValritiaApplication.getUserManager().isRememberBusinessUser();
        if (privateUserRemembered && businessUserRemembered) {
            if (UserType.BUSINESS.equals(ValritiaApplication.getUserManager().getmLastLoggedUserType())) {
                swipeToBusiness();
            } else {
                swipeToPrivate();
            }
        } else if (privateUserRemembered) {
            swipeToPrivate();
        } else if (businessUserRemembered) {
            swipeToBusiness();
        } else {
            swipeToPrivate();
        }
    }


    public void onValuesCHanged(String login, String password) {
        // The login button is enabled only while both fields are non-empty.
        if (!TextUtils.isEmpty(login) && !TextUtils.isEmpty(password)) {
            ui().setButtonEnabled(true);
        } else {
            ui().setButtonEnabled(false);
        }
    }

    private void handleDeepLink(DeeplinkData deeplinkData) {
        // Only REGISTER links are acted on: the stored user is cleared and the link's login is
        // prefilled with an empty password. A non-business link stays on whatever tab is current.
        if (DeeplinkData.Type.REGISTER.equals(deeplinkData.getType())) {
            loginIntercator.clearUser(ui().getPaymentContext());
            if (UserType.BUSINESS.equals(deeplinkData.getUserType())) {
                swipeToBusiness();
            }
            ui().setPassword("");
            ui().setLogin(deeplinkData.getLogin());
        }
    }

    private void initSavedLogins() {
        ui().initSavedLogins();
        // Loads private then business users one after the other on the io scheduler, filling the
        // maps there. The menus are built on the main thread only after both loads finish.
        compositeDisposable.add(loginIntercator.getLastRememberedUsers(UserType.PRIVATE)
                .subscribeOn(Schedulers.io())
                .doOnSuccess(userEntities -> {
                    Stream.of(userEntities).forEach(user -> {
                        privateLogins.put(user.getEmail(), user.getPassword());
                    });
                })
                .ignoreElement()
                .andThen(loginIntercator.getLastRememberedUsers(UserType.BUSINESS).subscribeOn(Schedulers.io()))
                .doOnSuccess(userEntities -> {
                    Stream.of(userEntities).forEach(user -> {
                        businesLogins.put(user.getEmail(), user.getPassword());
                    });
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userEntities -> {
                    // The maps, which include passwords, go to the UI first; then each login key
                    // is added to its menu, business before private, and initSavedLoginsMenu
                    // finishes the setup.
                    ui().initMenuPBusiness(businesLogins);
                    ui().initMenuPrivate(privateLogins);
                    Stream.of(businesLogins.keySet()).forEach(log -> {
                        ui().addToMenuBusiness(log);
                    });
                    Stream.of(privateLogins.keySet()).forEach(log -> {
                        ui().addToMenuPrivate(log);
                    });
                    ui().initSavedLoginsMenu();
                }, Timber::e));
    }

    public void configure(Activity activity) {
        // The registration token is resolved only when Play Services are available. Saved logins
        // load regardless.
        amMonitor = NorroVioUtils.initAmMonitor(activity.getBaseContext());
        if (NorroVioUtils.checkPlayServices(activity)) {
            amMonitor.resolveRegistrationToken();
        }
        initSavedLogins();
    }

    public void onLoginCLicked(UserType userType, String login, String password) {
        // validateData treats null and "" alike, so either missing value shows the empty-data
        // toast and no request is sent.
        if (validateData(login, password)) {
            ui().showProgress();
            sendLogin(userType, login, password);
        } else {
            ui().showToast(R.string.error_empty_data);
        }

    }

    private boolean validateData(String login, String password) {
        boolean isLoginEmpty = StringUtils.isNullOrEmpty(login);
        boolean isPasswordEmpty = StringUtils.isNullOrEmpty(password);
        return (!isLoginEmpty) && (!isPasswordEmpty);
    }

    private void sendLogin(UserType userType, String login, String password) {
        // loginAndGetOrderId yields at most one order id, and loadOrderInfo may end empty. A value
        // goes to setSucceedLogin with its PZRO data; an empty completion goes to
        // afterLoginWIthNoOrder; an error logs, shows a toast, records a login error and hides
        // both progress indicators.
        compositeDisposable.add(loginIntercator.loginAndGetOrderId(login, password, userType, ui().getPaymentContext())
                .flatMap(orderId -> loadOrderInfo(orderId, userType, login))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderInfo -> {
                    AnalyticsUtils.setLoginSuccess(firebaseAnalyticsInteractor, userType);
                    ui().hideProgress();
                    setSucceedLogin(orderInfo.getPzroData(), login);
                }, throwable -> {
                    Timber.e(throwable);
                    ui().showToastFromException(throwable);
                    AnalyticsUtils.setLoginError(firebaseAnalyticsInteractor, userType);
                    ui().hideProgress();
                    ui().hideProgressChangeUser();
                }, () -> afterLoginWIthNoOrder(userType, login)));
    }

    /**
     * Shared by an order-less login and a successful order cancel; passing null PZRO data makes
     * setSucceedLogin route to the map.
     */
    private void afterLoginWIthNoOrder(UserType userType, String login) {
        AnalyticsUtils.setLoginSuccess(firebaseAnalyticsInteractor, userType);
        ui().hideProgress();
        setSucceedLogin(null, login);
    }

    private Maybe<OrderInfo> loadOrderInfo(String orderId, UserType userType, String email) {
        // getOrderInfo returns a single result. When it carries PZRO data it is emitted at once.
        // Otherwise the cancel dialog is shown and the chain waits on
        // taxiInteractor.waitForOrderInfo, closing the dialog once that result arrives. That
        // result then reaches sendLogin's success handler, and so the in-order screen if it has
        // PZRO data, or the map if not.
        return orderInteractor.getOrderInfo(orderId).flatMapMaybe(orderInfo -> {
            if (orderInfo.getPzroData() != null) {
                return Maybe.just(orderInfo);
            } else {
                // No PZRO data yet: offer cancelling the order while waiting for it
                return Completable.fromAction(() -> ui().showCancelDialog(userType, email))
                        .andThen(taxiInteractor.waitForOrderInfo(orderId)
                                .doAfterSuccess(o -> ui().hideCancelDialog())
                                .toMaybe());
            }
        });
    }

    /**
     * A successful cancel continues as a login without an order, opening the map. A failure shows
     * a toast and reopens the cancel dialog so the user can try again.
     */
    public void cancelOrder(String orderId, UserType userType, String email) {
        compositeDisposable.add(orderInteractor.cancelOrder(orderId)
                .subscribe(() -> afterLoginWIthNoOrder(userType, email), throwable -> {
                    Timber.e(throwable);
                    ui().showToast(R.string.activity_splashscreen_cancel_order_failed);
                    ui().showCancelDialog(userType, email);
                }));
    }

    /**
     * The NorroVio email and logged event are sent after routing, whether or not an order exists.
     */
    private void setSucceedLogin(PzroData pzroData, String login) {
        // PZRO data means an order is running and the in-order screen opens; null means the map
        // opens.
        if (pzroData != null) {
            pzroDataInNotNullActions(pzroData);
        } else {
            pzroDataIfNullActions();
        }
        NorroVioUtils.sendEmailToNorroVio(amMonitor, login);
        NorroVioUtils.sendCustomEvent(amMonitor, KEY_LOGGED);
    }

    /**
     * The order data is handed to the order interactor before the router opens the in-order screen
     * with the same data.
     */
    private void pzroDataInNotNullActions(PzroData pzroData) {
        orderInteractor.setOrderInfo(pzroData);
        getRouter().onDuringOrderRequested(pzroData);
    }

    private void pzroDataIfNullActions() {
        setLocationAndMap();
    }

    /**
     * The system location is requested before the map opens. The map receives the deeplink data
     * from loginParameters, which may be null.
     */
    private void setLocationAndMap() {
        locationInteractor.setSystemLocation();
        getRouter().onMapRequested(new MapData.Builder().deeplinkData(loginParameters.getDeeplinkData()).build());
    }


    @Override
    public void onResume() {
        super.onResume();
        // The started and ended events use the same activity name, so together they bracket the
        // time the screen is visible.
        NorroVioUtils.sendEventStarted(amMonitor, KEY_LOGIN_ACTIVITY);
    }

    @Override
    protected void onPause() {
        super.onPause();
        NorroVioUtils.sendEventEnded(amMonitor, KEY_LOGIN_ACTIVITY);
    }

    private void sendLogin(UserType userType, UserEntity user) {
        // Picks phone or email by the same voucher rule as setUserLoginDataIfExist, then reuses
        // the string-based login flow.
        String login = isVoucher() ? user.getPhone() : user.getEmail();
        sendLogin(userType, login, user.getPassword());
    }

    /**
     * Switches to the account's other user type and logs it in at once if that user is remembered.
     * Only the UI tab changes here, so no swap analytics, panel drawables or setData run. Other
     * types do nothing.
     */
    private void changeProfile() {
        UserType userType = ValritiaApplication.getUserManager().getSecondUserType();
        switch (userType) {
            case PRIVATE:
                ui().swipeToPrivate();
                loginPrivateUser();
                break;
            case BUSINESS:
                ui().swipeToBusiness();
                loginBusinessUser();
                break;
            default:
        }
    }

    public void swipeToBusiness() {
        // Records the swap, fills the fields from the remembered business user, then switches the
        // tab and uses yellow panels. onChangeUserType also runs again inside setData.
        AnalyticsUtils.setLoginSwapUser(firebaseAnalyticsInteractor, UserType.BUSINESS);
        ui().onChangeUserType(UserType.BUSINESS);
        setData(UserType.BUSINESS);
        ui().swipeToBusiness();
        ui().setTopPanelDrawable(R.drawable.background_yellow_panel);
        ui().setBottomPanelDrawable(R.drawable.background_yellow_bottom_panel);
    }

    public void swipeToPrivate() {
        // Same order as swipeToBusiness, but with the private user and gray panels.
        AnalyticsUtils.setLoginSwapUser(firebaseAnalyticsInteractor, UserType.PRIVATE);
        ui().onChangeUserType(UserType.PRIVATE);
        setData(UserType.PRIVATE);
        ui().swipeToPrivate();
        ui().setTopPanelDrawable(R.drawable.background_gray_panel);
        ui().setBottomPanelDrawable(R.drawable.background_gray_bottom_panel);
    }

    public void setForgetPasswordListener(UserType userType) {
        AnalyticsUtils.setLoginNotRememberPassword(firebaseAnalyticsInteractor, userType);
        getRouter().onResetPasswordStep1Requested(userType);
    }

    private void loginPrivateUser() {
        // With no remembered user of this type nothing is sent, and the form stays as the tab
        // switch left it.
        if (ValritiaApplication.getUserManager().getUserPrivateIfRemembered() != null) {
            sendLogin(UserType.PRIVATE, ValritiaApplication.getUserManager().getUserPrivateIfRemembered());
        }
    }

    private void loginBusinessUser() {
        if (ValritiaApplication.getUserManager().getUserBusinessIfRemembered() != null) {
            sendLogin(UserType.BUSINESS, ValritiaApplication.getUserManager().getUserBusinessIfRemembered());
        }


    }

    public void onTermsClicked(String termsUrl) {
        getRouter().openLinkInBrowser(termsUrl);
    }

    public void setFirebaseB2cTermsEvent() {
        // The private terms event always reports false for the app-terms flag; only the business
        // event passes the checkbox value.
        AnalyticsUtils.setCheckLoginTerm(firebaseAnalyticsInteractor, UserType.PRIVATE, false);
    }

    public void setFirebaseB2bTermsEvent(boolean isAppTerm) {
        AnalyticsUtils.setCheckLoginTerm(firebaseAnalyticsInteractor, UserType.BUSINESS, isAppTerm);
    }

    public void onBackPressed() {
        getRouter().onStartRequestedWithTransition();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here cancels any login or order request still running, so its callbacks never
        // reach the destroyed UI.
        compositeDisposable.dispose();
    }
}
