/*
 * Runs the login screen for private, business and voucher users: it fills in remembered
 * credentials, signs the user in and then routes on. setUserTypeActions picks the starting tab
 * from the launch parameters. configure must run before the screen is used, because it sets up the
 * monitor and default cancel reason and loads the saved-login menus. A login goes sendLogin, then
 * optional order lookup and phone check, then continueAfterPhoneVerified, the cookie prompt and
 * handleLoginSuccess, and ends in setSucceedLogin, which opens either the running-order screen or
 * the map. Own Rx subscriptions live in compositeDisposable, which onDestroy disposes.
 */
package pl.valritia.ui.screen.login;

import android.app.Activity;

import com.annimon.stream.Stream;
import com.norrovio.lib.AmMonitoring;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.data.DeeplinkData;
import pl.valritia.data.LoginDto;
import pl.valritia.data.LoginParameters;
import pl.valritia.data.LoginPopupData;
import pl.valritia.data.LoginSuccessDetails;
import pl.valritia.data.MapData;
import pl.valritia.data.OrderInfo;
import pl.valritia.data.PzroData;
import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IApplicationInteractor;
import pl.valritia.domain.interactor.IDeepLinkInteractor;
import pl.valritia.domain.interactor.ILocationInteractor;
import pl.valritia.domain.interactor.ILoginInteractor;
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.domain.interactor.ValriTiaInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.dialogs.CookieBottomSheetDialog;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.ui.screen.base.rx.RxCall;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.NorroVioUtils;
import pl.melraro.utils.StringUtils;

import timber.log.Timber;

public class LoginPresenter extends BasePresenter<LoginUi> {
    private ILoginInteractor loginIntercator;
    private IAnalyticsInteractor firebaseAnalyticsInteractor;
    private ILocationInteractor locationInteractor;
    private IDeepLinkInteractor deepLinkInteractor;
    private IOrderInteractor orderInteractor;
    /**
     * Used only to wait until a pending order gets its order data.
     */
    private ValriTiaInteractor taxiInteractor;
    private IUserInteractor userInteractor;
    private IApplicationInteractor applicationInteractor;
    /**
     * Set in configure; the resume, pause and post-login monitoring calls pass it along.
     */
    private AmMonitoring amMonitor;
    /**
     * Cancel reason used whenever the cancel dialog's action runs, including every retry after a
     * failed cancel.
     */
    private String defaultCancelReason;
    /**
     * Kept so the map route after login can pass on the deep link data; set by setUserTypeActions.
     */
    private LoginParameters loginParameters;
    /**
     * Holds this presenter's own subscriptions; calls made through executor are not added here.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Maps a remembered email to its stored password; filled on a background thread by
     * initSavedLogins, and a repeated email keeps only the last password read.
     */
    private Map<String, String> privateLogins = new HashMap<>();
    private Map<String, String> businesLogins = new HashMap<>();
    /**
     * Tab the user last switched to; the terms and policy analytics report it.
     */
    private UserManager.UserType userType = UserManager.UserType.PRIVATE;

    public LoginPresenter(LoginUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        this.loginIntercator = appComponent.loginIntercator();
        this.firebaseAnalyticsInteractor = appComponent.firebaseAntalytics();
        this.locationInteractor = appComponent.locationInteractor();
        this.deepLinkInteractor = appComponent.deepLinkInteractor();
        this.orderInteractor = appComponent.order();
        this.taxiInteractor = appComponent.taxiInteractor();
        this.userInteractor = appComponent.userInteractor();
        this.applicationInteractor = appComponent.applicationInteractor();
    }

    /**
     * Shows any session or alert message first, then picks the start-up action. The checks run in
     * a fixed order: profile change, deep link, login pop-up, requested user type, and finally the
     * last-logged-in user. For example, parameters that carry both pop-up data and a target user
     * type only follow the pop-up branch.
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
        } else if (loginParameters.getLoginToUsertype() != null) {
            setLoginToUsertype(loginParameters);
        } else {
            checkLastLoggedser();
        }
    }

    /**
     * Any target type other than PRIVATE, voucher included, opens the business tab. The switch
     * loads remembered credentials, so a supplied email overwrites the login afterwards and the
     * password is blanked to match.
     */
    private void setLoginToUsertype(LoginParameters loginParameters) {
        if (loginParameters.getLoginToUsertype().equals(UserManager.UserType.PRIVATE)) {
            swipeToPrivate();
        } else {
            swipeToBusiness();
        }
        if (loginParameters.getEmail() != null) {
            ui().setLogin(loginParameters.getEmail());
            ui().setPassword("");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Clears the stored start time and enables the login button each time the screen is
        // created.
        applicationInteractor.setStartTime(0L);
        ui().setButtonEnabled(true);
    }

    /**
     * A session-missing message wins over an alert message; only one of them is shown.
     */
    private void showMissingSessionDialog(LoginParameters loginParameters) {
        if (loginParameters != null) {
            if (loginParameters.getSessionMissingMessage() != null) {
                ui().showSessionMissingDialog(loginParameters.getSessionMissingMessage());
            } else if (loginParameters.getAlertMessage() != null) {
                ui().showAlertToast(loginParameters.getAlertMessage());
            }
        }
    }

    @Override
    protected boolean isSessionSupport() {
        return false;
    }

    /**
     * Asks for cookie consent before finishing the login. Errors from saving the choice are
     * dropped by onErrorComplete, so the login always goes on to handleLoginSuccess whether saving
     * worked or not.
     */
    protected void showCookies(LoginSuccessDetails loginInfo) {
        ui().showCookies(new CookieBottomSheetDialog.CookiesListener() {
            @Override
            public void onButtonClicked(boolean isAccepted) {
                executor.executeWithProgress(ui(),
                        RxCall.create(userInteractor.saveCookies(isAccepted).onErrorComplete())
                                .successConsumer(() -> {
                                    handleLoginSuccess(loginInfo);
                                })
                );
            }

            @Override
            public void onTermsClicked(String link) {
                getRouter().openLinkInBrowser(link);
            }
        });
    }

    /**
     * With no deep link data in the parameters, the dynamic link is looked up while progress
     * shows, and doFinally hides it on any outcome. An error is only logged, and completion
     * without a link does nothing.
     */
    private void setDeepLinkActions(LoginParameters loginParameters) {
        if (loginParameters != null) {
            if (loginParameters.getDeeplinkData() == null) {
                ui().showProgress();
                compositeDisposable.add(
                        deepLinkInteractor.checkDynamicLink(ui().getPaymentContext())
                                .observeOn(schedulerInteractor.ui())
                                .doFinally(() -> ui().hideProgress())
                                .subscribe(
                                        this::handleDeepLink,
                                        e -> Timber.e(e),
                                        () -> {
                                        })
                );
            } else {
                handleDeepLink(loginParameters.getDeeplinkData());
            }
        }
    }

    private void setLoginWithPopUpAction(LoginPopupData loginPopupData) {
        // A null user type or any type other than BUSINESS selects the private tab. Login is set
        // after the tab switch, because the switch reloads the remembered credentials.
        if (UserManager.UserType.BUSINESS.equals(loginPopupData.getUserType())) {
            swipeToBusiness();
        } else {
            swipeToPrivate();
        }
        ui().setLogin(loginPopupData.getLogin());
        ui().setPassword("");

        ui().showDialog(loginPopupData, firebaseAnalyticsInteractor);
    }

    /**
     * Loads the remembered user for the given tab. Voucher users come from the user manager, not
     * the user interactor. If none is remembered, the fields are cleared and the save box is
     * unchecked.
     */
    public void setData(UserManager.UserType userType) {
        ui().clearEditText();
        UserEntity userEntity = null;
        switch (userType) {
            case PRIVATE:
                userEntity = userInteractor.getRememberedPrivateUser();
                break;
            case BUSINESS:
                userEntity = userInteractor.getRememberedBusinessUser();
                break;
            case VOUCHER:
                userEntity = ValritiaApplication.getUserManager().getUserVoucherIfRemembered();
                break;
        }
        setUserLoginDataIfExist(userEntity);
        ui().onChangeUserType(userType);
    }

    private void setUserLoginDataIfExist(UserEntity userEntity) {
        if (userEntity != null) {
            // Voucher users log in with their phone number, all others with their email.
            if (UserManager.UserType.VOUCHER.name().equals(userEntity.getUserType()))
                ui().setLogin(userEntity.getPhone());
            else
                ui().setLogin(userEntity.getEmail());

            ui().setPassword(loginIntercator.getUserPassword(userEntity));
            ui().setSaved(userEntity.isRemember());
        } else {
            ui().clearEditText();
            ui().setSaved(false);
        }
    }

    /**
     * Both tabs remembered: the last logged-in type decides. Only one remembered: that tab opens.
     * None remembered: the private tab opens. For example, both remembered with last type PRIVATE
     * opens the private tab.
     */
    private void checkLastLoggedser() {
        final boolean isRPU = ValritiaApplication.getUserManager().isRememberPrivateUser();
        final boolean isRBU = ValritiaApplication.getUserManager().isRememberBusinessUser();
        if (isRPU && isRBU) {
            if (UserManager.UserType.BUSINESS.equals(ValritiaApplication.getUserManager().getmLastLoggedUserType())) {
                swipeToBusiness();
            } else {
                swipeToPrivate();
            }
        } else if (isRPU) {
            swipeToPrivate();
        } else if (isRBU) {
            swipeToBusiness();
        } else {
            swipeToPrivate();
        }
    }

    /**
     * Only REGISTER links act. They clear the stored user, switch to business only when the link
     * says so (otherwise the current tab stays), and prefill the login with an empty password.
     */
    private void handleDeepLink(DeeplinkData deeplinkData) {
        if (DeeplinkData.Type.REGISTER.equals(deeplinkData.getType())) {
            loginIntercator.clearUser(ui().getPaymentContext());
            if (UserManager.UserType.BUSINESS.equals(deeplinkData.getUserType())) {
                swipeToBusiness();
            }
            ui().setPassword("");
            ui().setLogin(deeplinkData.getLogin());
        }
    }

    /**
     * Reads remembered private users, then business users, each on an io scheduler, into the
     * email-to-password maps. After both reads, on the main thread, the maps go to the UI, each
     * email is added to its menu and the menu is built. An error in either read is only logged, so
     * no menu is built.
     */
    private void initSavedLogins() {
        ui().initSavedLogins();
        compositeDisposable.add(loginIntercator.getLastRememberedUsers(UserManager.UserType.PRIVATE)
                .subscribeOn(schedulerInteractor.io())
                .doOnSuccess(userList -> Stream.of(userList).forEach(userEntity -> privateLogins.put(userEntity.getEmail(), loginIntercator.getUserPassword(userEntity))))
                .ignoreElement()
                .andThen(loginIntercator.getLastRememberedUsers(UserManager.UserType.BUSINESS).subscribeOn(Schedulers.io()))
                .doOnSuccess(userList -> Stream.of(userList).forEach(userEntity -> businesLogins.put(userEntity.getEmail(), loginIntercator.getUserPassword(userEntity))))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        entities -> {
                            ui().initMenuPBusiness(businesLogins);
                            ui().initMenuPrivate(privateLogins);
                            Stream.of(businesLogins.keySet()).forEach(e -> ui().addToMenuBusiness(e));
                            Stream.of(privateLogins.keySet()).forEach(e -> ui().addToMenuPrivate(e));
                            ui().initSavedLoginsMenu();

                        },
                        e -> Timber.e(e)));
    }

    /**
     * Must run before login and before onResume or onPause, which pass amMonitor on. The
     * registration token is resolved only when play services are available.
     */
    public void configure(Activity activity, String cancelReason) {
        amMonitor = NorroVioUtils.initAmMonitor(activity.getBaseContext());
        defaultCancelReason = cancelReason;
        if (NorroVioUtils.checkPlayServices(activity)) {
            amMonitor.resolveRegistrationToken();
        }

        initSavedLogins();
    }

    /**
     * Stamps the login time only after validation passes; failed validation shows a toast and
     * starts no request.
     */
    public void onLoginCLicked(UserManager.UserType userType, String email, String password, boolean checked) {
        if (validateData(email, password)) {
            ui().showProgress();

            applicationInteractor.setLoginTime(System.currentTimeMillis());
            sendLogin(userType, email, password, checked);
        } else {
            ui().showToast(R.string.error_empty_data);
        }
    }

    /**
     * Both values must be non-null and non-empty; whitespace-only text passes. For example, email
     * "a" with password "" fails.
     */
    private boolean validateData(final String email, final String password) {
        return !StringUtils.isNullOrEmpty(email) && !StringUtils.isNullOrEmpty(password);
    }

    /**
     * Logs in with no retries. If the reply names a current order, the order info is loaded and
     * the details are rebuilt carrying only the order info, verified flag and phone number;
     * otherwise the reply passes through unchanged. An unverified private user goes to phone
     * verification, which later returns through afterVerifyNumberSuccess or
     * afterVerifyNumberFailed. Every other user goes on at once. On error, both progress
     * indicators are hidden and a login-error analytics event is logged.
     */
    private void sendLogin(UserManager.UserType userType, String email, String password, boolean isRemember) {
        compositeDisposable.add(
                loginIntercator.loginAndCheckOrders(
                        new LoginDto.Builder()
                                .login(email)
                                .password(password)
                                .userType(userType)
                                .save(isRemember)
                                .retryTimes(0)
                                .build())
                        .flatMap(details -> {
                            if (details.getCurrentOrderId() != null) {
                                return loadOrderInfo(details.getCurrentOrderId(), userType, email, details.getOrderToRate())
                                        .flatMap(orderInfo ->
                                                Single.just(new LoginSuccessDetails.Builder()
                                                        .orderInfo(orderInfo)
                                                        .verified(details.isVerified())
                                                        .phoneNumber(details.getPhoneNumber())
                                                        .build()));
                            } else {
                                return Single.just(details);
                            }
                        })
                        .observeOn(schedulerInteractor.ui())
                        .subscribe(
                                details -> {
                                    if (UserManager.UserType.PRIVATE.equals(userType) && !details.isVerified()) {
                                        getRouter().onVerifyPhoneRequested(details);
                                    } else {
                                        continueAfterPhoneVerified(details);
                                    }
                                },
                                e -> {
                                    Timber.e(e);
                                    ui().showToastFromException(e);
                                    AnalyticsUtils.setLoginError(firebaseAnalyticsInteractor, userType);
                                    ui().hideProgress();
                                    ui().hideProgressChangeUser();
                                })
        );
    }

    /**
     * Hides the login progress, then asks for cookie consent only when the user interactor allows
     * it.
     */
    public void continueAfterPhoneVerified(LoginSuccessDetails loginSuccessDetails) {
        ui().hideProgress();
        if (userInteractor.canShowCookies()) {
            showCookies(loginSuccessDetails);
        } else {
            handleLoginSuccess(loginSuccessDetails);
        }
    }

    /**
     * A failed phone check logs the user out again, then shows a toast.
     */
    public void afterVerifyNumberFailed() {
        executor.executeWithProgress(ui(),
                RxCall.create(loginIntercator.logout(ui().getPaymentContext()))
                        .successConsumer(() ->
                                ui().showToast(R.string.guest_user_email)));
    }

    /**
     * Records the login time again, then continues the same way as a user who was already
     * verified.
     */
    public void afterVerifyNumberSuccess(LoginSuccessDetails successDetails) {
        applicationInteractor.setLoginTime(System.currentTimeMillis());
        continueAfterPhoneVerified(successDetails);
    }

    /**
     * Order info means a running order, so its data opens the order screen; otherwise the map
     * opens with any order awaiting a rating.
     */
    private void handleLoginSuccess(LoginSuccessDetails loginInfo) {
        if (loginInfo.getOrderInfo() != null) {
            AnalyticsUtils.setLoginSuccess(firebaseAnalyticsInteractor, loginInfo.getUserType());
            setSucceedLogin(loginInfo.getOrderInfo().getPzroData(), null, loginInfo.getEmail());
        } else {
            afterLoginWIthNoOrder(loginInfo.getUserType(), loginInfo.getEmail(), loginInfo.getOrderToRate());
        }
    }

    private void afterLoginWIthNoOrder(UserManager.UserType userType, String email, PzroData orderToRate) {
        AnalyticsUtils.setLoginSuccess(firebaseAnalyticsInteractor, userType);
        setSucceedLogin(null, orderToRate, email);
    }

    /**
     * Returns the order as soon as it has order data. Otherwise it shows the cancel dialog, whose
     * action cancels with defaultCancelReason, and waits on the taxi interactor until the data
     * arrives, then hides the dialog. Because the wait is chained after the dialog, the Single
     * only succeeds once data arrives, even if the user never touches the dialog.
     */
    private Single<OrderInfo> loadOrderInfo(String singleOrderId, UserManager.UserType userType, String email, PzroData orderToRate) {
        return orderInteractor.getOrderInfo(singleOrderId, false)
                .flatMap(response -> {
                    if (response.getPzroData() != null) {
                        return Single.just(response);
                    } else {
                        return Completable.fromAction(
                                () -> ui().showCancelDialog(userType, email, Completable.fromAction(() -> cancelOrder(defaultCancelReason, userType, email, orderToRate))))
                                .andThen(
                                        taxiInteractor.waitForOrderInfo(singleOrderId)
                                                .doAfterSuccess(orderInfo -> ui().hideCancelDialog()));
                    }
                });
    }

    /**
     * Cancelling successfully finishes the login as if there were no order. A failure shows a
     * toast and reopens the dialog with a fresh action that uses defaultCancelReason, so the user
     * can retry as often as needed.
     */
    public void cancelOrder(String cancelReason, UserManager.UserType userType, String email, PzroData orderToRate) {
        compositeDisposable.add(orderInteractor.cancelOrder(cancelReason)
                .subscribe(
                        () ->
                                afterLoginWIthNoOrder(userType, email, orderToRate)
                        ,
                        e -> {
                            Timber.e(e);
                            ui().showToast(R.string.activity_splashscreen_cancel_order_failed);
                            ui().showCancelDialog(userType, email, Completable.fromAction(() -> cancelOrder(defaultCancelReason, userType, email, orderToRate)));
                        }
                ));
    }

    /**
     * Exactly one route is requested: the running-order screen when order data exists, otherwise
     * the map.
     */
    private void setSucceedLogin(PzroData pzroData, PzroData orderToRate, String email) {
        if (pzroData != null) {
            pzroDataWithCurrentOrder(pzroData);
        } else {
            pzroDataIfWithoutCurrentOrder(orderToRate);
        }
        // The NorroVio email and event are sent after navigation has been requested.
        NorroVioUtils.sendEmailToNorroVio(amMonitor, email);
        NorroVioUtils.sendCustomEvent(amMonitor, "u_ZALOGOWANY");
    }

    private void pzroDataWithCurrentOrder(PzroData pzroData) {
        // The order info is stored before routing, so the order screen can read it.
        orderInteractor.setOrderInfo(pzroData);
        getRouter().onDuringOrderRequested(pzroData);
    }

    private void pzroDataIfWithoutCurrentOrder(PzroData pzroData) {
        // Sets the system location before the map opens. The deep link is read from
        // loginParameters, so setUserTypeActions must have run first.
        locationInteractor.setSystemLocation();
        getRouter()
                .onMapRequested(
                        new MapData.Builder()
                                .toRateData(pzroData)
                                .deeplinkData(loginParameters.getDeeplinkData())
                                .build()
                );
    }

    @Override
    public void onResume() {
        super.onResume();
        NorroVioUtils.sendEventStarted(amMonitor, "login");
    }

    @Override
    protected void onPause() {
        super.onPause();
        NorroVioUtils.sendEventEnded(amMonitor, "login");
    }

    /**
     * Logs in a stored user with the password the login interactor reads for that entity. The
     * login is the phone number when isVoucher() holds and the email otherwise.
     */
    private void sendLogin(UserManager.UserType userType, UserEntity user, boolean isRemember) {
        sendLogin(userType,
                isVoucher() ? user.getPhone() : user.getEmail(),
                loginIntercator.getUserPassword(user),
                isRemember);
    }

    /**
     * Logs in straight away as the remembered user of the other profile. Types other than PRIVATE
     * and BUSINESS do nothing, as does a missing remembered user.
     */
    private void changeProfile() {
        UserManager.UserType secondUserType = ValritiaApplication.getUserManager().getSecondUserType();
        switch (secondUserType) {
            case PRIVATE:
                ui().swipeToPrivate();
                loginPrivateUser();
                break;
            case BUSINESS:
                ui().swipeToBusiness();
                loginBusinessUser();
                break;

        }
    }

    //LISTENERS
    public void swipeToBusiness() {
        // The field is set first, so the analytics call and later terms and policy events report
        // the new tab. setData then reloads the business tab's remembered credentials.
        userType = UserManager.UserType.BUSINESS;
        AnalyticsUtils.setLoginSwapUser(firebaseAnalyticsInteractor, userType);
        ui().onChangeUserType(UserManager.UserType.BUSINESS);
        setData(UserManager.UserType.BUSINESS);
        ui().swipeToBusiness();
        ui().setTopPanelDrawable(R.color.gray_100);
    }

    public void swipeToPrivate() {
        // Mirrors swipeToBusiness for the private tab, with its own panel color.
        userType = UserManager.UserType.PRIVATE;
        AnalyticsUtils.setLoginSwapUser(firebaseAnalyticsInteractor, userType);
        ui().onChangeUserType(UserManager.UserType.PRIVATE);
        setData(UserManager.UserType.PRIVATE);
        ui().swipeToPrivate();
        ui().setTopPanelDrawable(R.color.yellow_300);
    }

    public void setForgetPasswordListener(UserManager.UserType userType) {
        AnalyticsUtils.setLoginNotRememberPassword(firebaseAnalyticsInteractor, userType);
        getRouter().onResetPasswordStep1Requested(userType);
    }

    /**
     * Sends a login only if a private user is remembered, keeping that user's remember flag.
     */
    private void loginPrivateUser() {
        final UserEntity user = ValritiaApplication.getUserManager().getUserPrivateIfRemembered();
        if (user != null) {
            sendLogin(UserManager.UserType.PRIVATE, user, user.isRemember());
        }
    }

    private void loginBusinessUser() {
        final UserEntity user = ValritiaApplication.getUserManager().getUserBusinessIfRemembered();
        if (user != null) {
            sendLogin(UserManager.UserType.BUSINESS, user, user.isRemember());
        }
    }

    //OnClick
    public void onTermsClicked(String termsLink) {
        AnalyticsUtils.setCheckLoginTerm(firebaseAnalyticsInteractor, userType);
        getRouter().openLinkInBrowser(termsLink);
    }

    public void onPolicyClicked(String link) {
        AnalyticsUtils.setCheckPolicyTerm(firebaseAnalyticsInteractor, userType);
        getRouter().openLinkInBrowser(link);
    }

    public void onBackPressed() {
        getRouter().close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops pending login, deep link, saved-login and cancel subscriptions from
        // calling the UI after it is destroyed.
        compositeDisposable.dispose();
    }
}
