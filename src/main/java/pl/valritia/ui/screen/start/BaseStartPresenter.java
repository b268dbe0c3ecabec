/*
 * Handles the start screen's entry choices: stored-account login, email onboarding, voucher, terms
 * links and Facebook login. Each choice leads either to sendLogin or to a router call. sendLogin
 * runs loginAndCheckOrders and, if a current order exists, loads its info, showing a cancel dialog
 * while waiting for order data. It then chooses between phone verification, a cookie prompt and
 * navigation to the order or map screen. Login errors are sorted by exception type into register,
 * user-type, login-screen or toast paths. onNewData sets the deeplink, forced user type and cancel
 * reason that later steps read, so it should run first.
 */
package pl.valritia.ui.screen.start;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

import pl.valritia.R;
import pl.valritia.analytics.firebase.StartActionTypeEnum;
import pl.valritia.connection.base.NetworkUnavailableException;
import pl.valritia.data.DeeplinkData;
import pl.valritia.data.LoginDto;
import pl.valritia.data.LoginParameters;
import pl.valritia.data.LoginSuccessDetails;
import pl.valritia.data.MapData;
import pl.valritia.data.OnboardingData;
import pl.valritia.data.OrderInfo;
import pl.valritia.data.PzroData;
import pl.valritia.data.RegisterData;
import pl.valritia.data.StartData;
import pl.valritia.data.json.AuthType;
import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IApplicationInteractor;
import pl.valritia.domain.interactor.ILoginInteractor;
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.domain.interactor.ValriTiaInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.domain.network.exceptions.AmbiguousUserAccount;
import pl.valritia.domain.network.exceptions.IncorrectDataException;
import pl.valritia.domain.network.exceptions.TokenErrorException;
import pl.valritia.domain.network.exceptions.UnknownUserException;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.dialogs.CookieBottomSheetDialog;
import pl.valritia.ui.dialogs.SelectUserTypeDialog;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.valritia.ui.screen.base.rx.RxCall;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.TextUtils;

import timber.log.Timber;

public abstract class BaseStartPresenter<Ui extends BaseStartUi>
        extends BasePresenter<Ui> {

    private final List<String> fbPermissions = Collections.singletonList("email, public_profile");
    /**
     * Deeplink taken from StartData and passed on to the voucher, onboarding, register, login and
     * map routes.
     */
    private DeeplinkData deeplinkData;
    private String defaultCancelReason;
    /**
     * When StartData sets it, setData and onEmailClicked skip the last-logged-user lookup.
     */
    protected UserManager.UserType loginToUserType;
    /**
     * Graph API parameter name and requested profile fields; the callback below reads the email
     * and name keys from the returned JSON.
     */
    private final String FB_FIELDS = "fields";
    private final String FB_FIELDS_CONTENT = "id,name,first_name,last_name,email";
    private final String FB_EMAIL = "email";
    private final String FB_NAME = "name";
    /**
     * Dispatches results received through onActivityResult to fbCallback once onFacebookClicked
     * has registered it.
     */
    private final CallbackManager fbCallbackManager = CallbackManager.Factory.create();

    private final IUserInteractor userInteractor;
    private final ILoginInteractor loginInteractor;
    private final IApplicationInteractor applicationInteractor;
    private final IOrderInteractor orderInteractor;
    private final ValriTiaInteractor taxiInteractor;
    /**
     * Last logged user, read in setData and onEmailClicked; onLoginClicked does nothing while it
     * is null.
     */
    private UserEntity lastUserEntity;

    protected IAnalyticsInteractor firebaseAnalyticsInteractor;

    FacebookCallback<LoginResult> fbCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(final LoginResult loginResult) {
            // Fetches the profile with the granted token. The email becomes the login, so if it is
            // missing the SDK session is logged out and an info toast is shown instead.
            GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (me, response) -> {
                try {
                    if (me != null && me.has(FB_EMAIL)) {
                        sendLogin(new LoginDto.Builder()
                                .login(me.getString(FB_EMAIL))
                                .token(loginResult.getAccessToken().getToken())
                                .save(true)
                                .userType(loginToUserType)
                                .authType(AuthType.FACEBOOK)
                                .build(), me.getString(FB_NAME));
                        AnalyticsUtils.setLoginWithTokenGained(
                                firebaseAnalyticsInteractor, AuthType.FACEBOOK);
                    } else {
                        LoginManager.getInstance().logOut();
                        ui().showFBMissingEmailInfo();
                    }
                } catch (Exception e) {
                    Timber.e(e);
                    ui().showAlertToast(R.string.common_error);
                    AnalyticsUtils.setLoginWithTokenError(firebaseAnalyticsInteractor, AuthType.FACEBOOK);
                }
            });
            // Limits the returned profile to id, the name fields and email.
            Bundle parameters = new Bundle();
            parameters.putString(FB_FIELDS, FB_FIELDS_CONTENT);
            request.setParameters(parameters);
            request.executeAsync();

        }

        @Override
        public void onError(FacebookException exception) {
            Timber.e(exception);
            AnalyticsUtils.setLoginWithTokenError(firebaseAnalyticsInteractor, AuthType.FACEBOOK);
            ui().showAlertToast(R.string.common_error);
        }

        @Override
        public void onCancel() {
            // A cancelled Facebook login only records analytics; the screen state is left
            // unchanged.
            AnalyticsUtils.setLoginWithTokenCancel(firebaseAnalyticsInteractor, AuthType.FACEBOOK);
        }
    };

    public BaseStartPresenter(Ui ui, Router router, AppComponent component) {
        super(ui, router, component);

        this.userInteractor = component.userInteractor();
        this.loginInteractor = component.loginIntercator();
        this.applicationInteractor = component.applicationInteractor();
        this.orderInteractor = component.order();
        this.taxiInteractor = component.taxiInteractor();
        this.firebaseAnalyticsInteractor = component.firebaseAntalytics();
    }


    /**
     * Stores the cancel reason used by the cancel dialog. From StartData it also takes any alert
     * toast, the deeplink and the forced user type, then prefills the screen through setData. With
     * a null StartData the earlier deeplink and type values stay as they were.
     */
    public void onNewData(StartData startData, String defaultCancelReason) {
        this.defaultCancelReason = defaultCancelReason;
        if (startData != null) {
            if (startData.getAlert() != null) {
                ui().showAlertToast(startData.getAlert());
            }
            this.deeplinkData = startData.getDeeplinkData();
            loginToUserType = startData.getLoginWithType();
        }
        setData();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        handleLoginTime();
    }

    /**
     * Reports the elapsed time since the recorded start, for example a start of 1000 ms and a
     * current time of 3500 ms gives 2500. It then resets the start to 0, which this code treats as
     * unset, so the time is not reported again on a later onCreate.
     */
    private void handleLoginTime() {
        long startTime = applicationInteractor.getStartTime();
        if (startTime != 0) {
            long diff = System.currentTimeMillis() - startTime;
            AnalyticsUtils.setLoadTime(firebaseAnalyticsInteractor, diff);
            applicationInteractor.setStartTime(0);
        }
    }

    public void onTermsClicked(String termsLink, String language) {
        getRouter().openLinkInBrowser(termsLink);
    }

    public void onPolicyClicked(String termsLink) {
        getRouter().openLinkInBrowser(termsLink);
    }

    public void onVoucherClicked() {
        AnalyticsUtils.setStartActionButton(firebaseAnalyticsInteractor, StartActionTypeEnum.VOUCHER);
        getRouter().onVoucherRequested(deeplinkData);
    }

    /**
     * Logs in again as the remembered user with that user's stored password, type and remember
     * flag, and retryTimes 0. The name is null, so a redirect to registration from this path
     * carries no name.
     */
    public void onLoginClicked() {
        AnalyticsUtils.setStartActionButton(firebaseAnalyticsInteractor, StartActionTypeEnum.LOGIN);
        if (lastUserEntity != null) {
            sendLogin(new LoginDto.Builder()
                    .login(lastUserEntity.getEmail())
                    .password(loginInteractor.getUserPassword(lastUserEntity))
                    .userType(UserManager.UserType.getUserType(lastUserEntity.getUserType()))
                    .save(lastUserEntity.isRemember())
                    .retryTimes(0)
                    .build(), null);
        }
    }


    /**
     * Runs only when no user type is forced. Only password accounts (a null authType) get their
     * login prefilled and the submit button shown; in this code that button is made visible only
     * here.
     */
    public void setData() {
        if (loginToUserType == null) {
            lastUserEntity = userInteractor.getLastLoggedUser();
            if (lastUserEntity != null && lastUserEntity.getAuthType() == null) {
                ui().setLogin(lastUserEntity.getLogin());
                ui().setLoginButtonVisibility(View.VISIBLE);
            }
        }
    }

    public void onEmailClicked() {
        AnalyticsUtils.setSplashEmail(firebaseAnalyticsInteractor);
        // The last user is read again on every click; a forced user type clears it. An empty
        // string is sent as the email when there is no user or the account uses a social login.
        lastUserEntity = (loginToUserType == null) ? userInteractor.getLastLoggedUser() : null;
        String lastUserEmail = (lastUserEntity != null && lastUserEntity.getAuthType() == null) ?
                lastUserEntity.getEmail() : "";

        getRouter().onEnterEmailRequested(new OnboardingData.Builder()
                .email(lastUserEmail)
                .loginToUsertype(loginToUserType)
                .deeplinkData(deeplinkData)
                .build());
    }

    /**
     * Shows progress and records the login time, then runs loginAndCheckOrders. If the response
     * names a current order, its info is loaded and the details are rebuilt with that order, the
     * verified flag and the phone number; otherwise the details pass through unchanged.
     */
    protected void sendLogin(LoginDto loginDto, String name) {
        ui().showProgress();
        applicationInteractor.setLoginTime(System.currentTimeMillis());
        executor.execute(RxCall
                .create(loginInteractor
                        .loginAndCheckOrders(loginDto)
                        .flatMap(details -> {
                            if (details.getCurrentOrderId() != null) {
                                return loadOrderInfo(details.getCurrentOrderId(),
                                        loginDto.getUserType(),
                                        loginDto.getLogin(),
                                        details.getOrderToRate())
                                        .flatMap(orderInfo -> Single
                                                .just(new LoginSuccessDetails.Builder()
                                                        .orderInfo(orderInfo)
                                                        .verified(details.isVerified())
                                                        .phoneNumber(details.getPhoneNumber())
                                                        .build()));
                            }
                            return Single.just(details);
                        }))
                .successConsumer(loginSuccessDetails -> {
                    AnalyticsUtils.setLoginWithTokenSuccess(firebaseAnalyticsInteractor, loginDto.getAuthType());
                    // Unverified private accounts go to phone verification, and the activity
                    // reports back through afterVerifyNumberSuccess or afterVerifyNumberFailed.
                    // All other accounts continue directly.
                    if (UserManager.UserType.PRIVATE.equals(loginDto.getUserType()) && !loginSuccessDetails.isVerified()) {
                        getRouter().onVerifyPhoneRequested(loginSuccessDetails);
                    } else {
                        continueAfterPhoneVerified(loginSuccessDetails);
                    }
                })
                .exceptionConsumer(throwable -> {
                    Timber.e(throwable);
                    // On error, progress is hidden here; on success it is hidden in
                    // continueAfterPhoneVerified.
                    ui().hideProgress();
                    handleLoginException(loginDto, name, throwable);
                    return true;
                }));
    }

    /**
     * Checks the error types in order, and the first match wins: a token error shows a toast; an
     * unknown user opens registration prefilled with the email, name, token and auth type; an
     * ambiguous account opens the user-type dialog; incorrect data reopens login with the server
     * message. Anything else shows a connection, server-message or generic toast. The unknown-user
     * and ambiguous branches are the only ones that skip the login-problem event.
     */
    private void handleLoginException(LoginDto loginDto, String name, Throwable throwable) {
        if (throwable instanceof TokenErrorException) {
            setLoginProblemEvents(loginDto);
            ui().showAlertToast(R.string.activity_register_auth_error);
        } else if (throwable instanceof UnknownUserException) {
            AnalyticsUtils.setRegisterWithToken(firebaseAnalyticsInteractor, loginDto.getAuthType());
            getRouter().onRegisterRequested(new RegisterData.Builder()
                    .email(loginDto.getLogin())
                    .name(name)
                    .deeplinkData(deeplinkData)
                    .token(loginDto.getToken())
                    .authType(loginDto.getAuthType())
                    .build());
        } else if (throwable instanceof AmbiguousUserAccount) {
            handleSelectUserType(loginDto, name);
        } else if (throwable instanceof IncorrectDataException) {
            setLoginProblemEvents(loginDto);
            getRouter().onLoginRequested(new LoginParameters.Builder()
                    .deeplinkData(deeplinkData)
                    .alertMessage(throwable.getMessage())
                    .email(loginDto.getLogin())
                    .loginToUsertype(loginDto.getUserType())
                    .build());
        } else {
            setLoginProblemEvents(loginDto);
            if (throwable instanceof NetworkUnavailableException) {
                ui().showAlertToast(R.string.error_connection);
            } else if (TextUtils.isNotEmpty(throwable.getMessage())) {
                ui().showAlertToast(throwable.getMessage());
            } else {
                ui().showAlertToast(R.string.common_error);
            }
        }
    }

    private void setLoginProblemEvents(LoginDto loginDto) {
        AnalyticsUtils.setLoginProblem(firebaseAnalyticsInteractor, loginDto.getAuthType());
    }

    /**
     * Both choices set the user type on the same LoginDto and send it again with its existing
     * credentials, so another ambiguous result would open this dialog again.
     */
    private void handleSelectUserType(LoginDto loginDto, String name) {
        AnalyticsUtils.setSelectProfile(firebaseAnalyticsInteractor, loginDto.getAuthType());
        ui().showSelectUserType(new SelectUserTypeDialog.ButtonListener() {
            @Override
            public void onPrivateClicked() {
                AnalyticsUtils.setProfileSelected(
                        firebaseAnalyticsInteractor, loginDto.getAuthType(), true);
                loginDto.setUserType(UserManager.UserType.PRIVATE);
                sendLogin(loginDto, name);
            }

            @Override
            public void onBusinessClicked() {
                AnalyticsUtils.setProfileSelected(
                        firebaseAnalyticsInteractor, loginDto.getAuthType(), false);
                loginDto.setUserType(UserManager.UserType.BUSINESS);
                sendLogin(loginDto, name);
            }
        });
    }

    /**
     * Hides progress, then shows the cookie sheet first if the interactor allows it, and otherwise
     * navigates right away.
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
     * A failed or cancelled verification logs the account out and explains why with a toast.
     */
    public void afterVerifyNumberFailed() {
        executor.executeWithProgress(ui(),
                RxCall.create(loginInteractor.logout(ui().getPaymentContext()))
                        .successConsumer(() -> ui().showAlertToast(R.string.guest_user_email)));
    }

    /**
     * The login time is recorded again here because the verification screen ran after the time
     * recorded in sendLogin.
     */
    public void afterVerifyNumberSuccess(LoginSuccessDetails successDetails) {
        applicationInteractor.setLoginTime(System.currentTimeMillis());
        continueAfterPhoneVerified(successDetails);
    }

    /**
     * An order with data leads to the in-progress order screen; otherwise the map opens with any
     * order still to rate.
     */
    private void handleLoginSuccess(LoginSuccessDetails loginInfo) {
        if (loginInfo.getOrderInfo() != null) {
            setSucceedLogin(loginInfo.getOrderInfo().getPzroData(), null, loginInfo.getEmail());
        } else {
            afterLoginWIthNoOrder(loginInfo.getUserType(), loginInfo.getEmail(), loginInfo.getOrderToRate());
        }
    }

    private void afterLoginWIthNoOrder(UserManager.UserType loginToUserType, String email, PzroData orderToRate) {
        setSucceedLogin(null, orderToRate, email);
    }

    /**
     * The choice is made only on whether pzroData is non-null; the current-order path passes null
     * for toRate.
     */
    private void setSucceedLogin(PzroData pzroData, PzroData toRate, String login) {
        if (pzroData != null) {
            pzroDataWithCurrentOrder(pzroData);
        } else {
            pzroDataIfWithoutCurrentOrder(toRate);
        }
    }

    protected void showCookies(LoginSuccessDetails loginInfo) {
        ui().showCookies(new CookieBottomSheetDialog.CookiesListener() {
            @Override
            public void onButtonClicked(boolean accept) {
                // onErrorComplete turns a failed save into completion, so navigation goes ahead
                // whether or not saving the cookies succeeded.
                executor.executeWithProgress(ui(), RxCall
                        .create(userInteractor.saveCookies(accept)
                                .onErrorComplete())
                        .successConsumer(() -> handleLoginSuccess(loginInfo))
                );
            }

            @Override
            public void onTermsClicked(String link) {
                getRouter().openLinkInBrowser(link);
            }
        });
    }

    private void pzroDataWithCurrentOrder(PzroData pzroData) {
        orderInteractor.setOrderInfo(pzroData);
        getRouter().onDuringOrderRequested(pzroData);
    }

    private void pzroDataIfWithoutCurrentOrder(PzroData pzroData) {
        // Calls the base presenter's locationInteractor before routing to the map with the order
        // to rate and the deeplink.
        locationInteractor.setSystemLocation();
        getRouter().onMapRequested(new MapData.Builder()
                .toRateData(pzroData)
                .deeplinkData(deeplinkData)
                .build());
    }


    /**
     * Returns the order info directly when it has data. Otherwise it shows the cancel dialog,
     * whose yes action cancels the order and continues to the map, and then waits on
     * taxiInteractor for the order info, hiding the dialog once it arrives. The dialog appears
     * only when the Single is subscribed, because it is wrapped in fromAction.
     */
    private Single<OrderInfo> loadOrderInfo(String reservationId, UserManager.UserType userType, String login, PzroData toRate) {
        return orderInteractor
                .getOrderInfo(reservationId, false)
                .flatMap(orderInfo -> {
                    if (orderInfo.getPzroData() != null) {
                        return Single.just(orderInfo);
                    } else { //order has no data to show
                        return Completable
                                .fromAction(() ->
                                        ui().showCancelDialog(userType, login, Completable
                                                .fromAction(() -> cancelOrder(defaultCancelReason, userType, login, toRate))))
                                .andThen(taxiInteractor
                                        .waitForOrderInfo(reservationId)
                                        .doAfterSuccess(it -> ui().hideCancelDialog()));
                    }
                });
    }

    /**
     * On success the user continues as if logged in with no order. On failure a toast is shown and
     * the cancel dialog reopens with the default reason, so each failure offers another try.
     */
    public void cancelOrder(String reason, UserManager.UserType userType, String login, PzroData toRate) {
        executor.execute(RxCall
                .create(orderInteractor.cancelOrder(reason))
                .successConsumer(() -> afterLoginWIthNoOrder(userType, login, toRate))
                .exceptionConsumer(throwable -> {
                    Timber.e(throwable);
                    ui().showToast(R.string.activity_splashscreen_cancel_order_failed);
                    //after cancel fail we try cancel again
                    ui().showCancelDialog(userType, login, Completable
                            .fromAction(() -> cancelOrder(defaultCancelReason, userType, login, toRate)));
                    return true;
                }));
    }

    /**
     * Registers fbCallback before starting the login, which is why results only reach it after a
     * click here.
     */
    public void onFacebookClicked() {
        AnalyticsUtils.setLoginWithTokenClicked(firebaseAnalyticsInteractor, AuthType.FACEBOOK);
        LoginManager.getInstance().registerCallback(fbCallbackManager, fbCallback);
        ui().loginWithFacebook(fbPermissions);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed on; the callback manager acts only on requests that belong to it.
        fbCallbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
