/*
 * Runs sign-in and sign-out for the app's user accounts with RxJava. A login sends credentials,
 * clears stored data, builds a UserEntity from the server reply, merges fields kept on the device
 * from the database copy, settles the payment method, then checks promo codes and starts
 * background app-data and zone updates. Variants add a two-second pause and a lookup of a running
 * order or an unrated past order, with optional retries spaced two seconds apart. Logout wipes the
 * local session and storage, and the password when the account is not remembered, whether or not
 * the server call succeeds.
 */
package pl.valritia.domain.interactor;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.login.LoginManager;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import pl.valritia.ValritiaApplication;
import pl.valritia.data.AccountExistance;
import pl.valritia.data.CheckEmailExistenceData;
import pl.valritia.data.FutureOrderShortInfo;
import pl.valritia.data.LoginDto;
import pl.valritia.data.LoginInfo;
import pl.valritia.data.LoginOkData;
import pl.valritia.data.LoginResult;
import pl.valritia.data.LoginSuccessDetails;
import pl.valritia.data.OrderInfo;
import pl.valritia.data.PaymentData;
import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.domain.network.services.login.LoginService;
import pl.valritia.mangers.UserManager;
import pl.valritia.utils.BlockedTaxiUtils;
import pl.valritia.utils.LocationUtils;

import timber.log.Timber;

public class LoginInteractor implements ILoginInteractor {

    /**
     * Cleared on each successful login response and again by clearUser; it also receives the
     * background app-data subscription through stopOnLogout.
     */
    private StorageManager storageManager;
    private PaymentInteractor paymentInteractor;
    private LoginService loginService;
    private PromoCodesInteractor promoCodesInteractor;
    private TaxiInteractor taxiInteractor;
    private OrderInteractor orderInteractor;
    private UserInteractor userInteractor;
    private ILocationInteractor locationInteractor;
    private ZonesInteractor zonesInteractor;
    private INavigationInteractor navigationInteractor;
    private SettingsStorage settingsStorage;
    private PrefsStorage prefsStorage;

    @Inject
    public LoginInteractor(StorageManager storageManager, PaymentInteractor paymentInteractor,
                           LoginService loginService, PromoCodesInteractor promoCodesInteractor, TaxiInteractor taxiInteractor,
                           OrderInteractor orderInteractor, UserInteractor userInteractor,
                           LocationInteractor locationInteractor, ZonesInteractor zonesInteractor,
                           INavigationInteractor navigationInteractor, SettingsStorage settingsStorage, PrefsStorage prefsStorage) {
        this.storageManager = storageManager;
        this.paymentInteractor = paymentInteractor;
        this.loginService = loginService;
        this.promoCodesInteractor = promoCodesInteractor;
        this.taxiInteractor = taxiInteractor;
        this.orderInteractor = orderInteractor;
        this.userInteractor = userInteractor;
        this.locationInteractor = locationInteractor;
        this.zonesInteractor = zonesInteractor;
        this.navigationInteractor = navigationInteractor;
        this.settingsStorage = settingsStorage;
        this.prefsStorage = prefsStorage;
    }


    @Override
    public Completable login(LoginDto loginDto) {
        // Sends the navigation interactor's searchFromGoogle value under the google_address_search
        // key with every login request.
        Map<String, Boolean> params = new HashMap<>();
        params.put("google_address_search", navigationInteractor.searchFromGoogle());
        // Order matters: stored data is cleared before initUserData writes the new user. The user
        // type from the response wins, and the one in loginDto is used only when the response has
        // none. Promo-code errors are swallowed so they never fail the login, and
        // runAsyncTaskAfterLogin completes without waiting for the work it starts.
        return loginService.login(loginDto, params).doOnSuccess(response -> storageManager.clear())
                .flatMapCompletable(response -> initUserData(response, loginDto.getPassword(), response.getUserType() != null ? response.getUserType() : loginDto.getUserType(), loginDto.isSave(), loginDto.isJustRegistered())
                        .flatMapCompletable(entity -> promoCodesInteractor.checkPromoCodeValid().onErrorComplete())
                        .andThen(runAsyncTaskAfterLogin(response.getUserType() != null ? response.getUserType() : loginDto.getUserType())));
    }

    /**
     * Same chain as login, but it ends by turning the response's ok data into a LoginResult that
     * carries unrated-order data, the verification flag and the phone number for
     * loginAndCheckOrders.
     */
    private Single<LoginResult> loginAndGetToRateOrder(LoginDto loginDto) {
        Map<String, Boolean> params = new HashMap<>();
        params.put("google_address_search", navigationInteractor.searchFromGoogle());
        return loginService.login(loginDto, params).doOnSuccess(response -> storageManager.clear())
                .flatMap(response -> initUserData(response, loginDto.getPassword(), response.getUserType() != null ? response.getUserType() : loginDto.getUserType(), loginDto.isSave(), loginDto.isJustRegistered())
                        .flatMapCompletable(entity -> promoCodesInteractor.checkPromoCodeValid().onErrorComplete())
                        .andThen(runAsyncTaskAfterLogin(response.getUserType() != null ? response.getUserType() : loginDto.getUserType()))
                        .andThen(getOrderToRate(response.getLoginOkData())));
    }

    private Single<LoginResult> getOrderToRate(LoginOkData okData) {
        // Without ok data an empty LoginResult is returned; with it, a null verified flag is read
        // as false.
        if (okData != null) {
            return Single.just(new LoginResult.Builder()
                    .unratedData(okData.getUnrated())
                    .verified(okData.getVerified() != null ? okData.getVerified() : false)
                    .phoneNumber(okData.getPhone())
                    .build());
        }
        return Single.just(new LoginResult.Builder().build());
    }

    private Completable runAsyncTaskAfterLogin(UserManager.UserType userType) {
        // The work runs when the Completable is subscribed, and a null user type starts nothing.
        // The app-data request is subscribed separately on the io scheduler and its Disposable
        // goes to storageManager.stopOnLogout, so this Completable finishes at once and a failed
        // request is only logged.
        return Completable.fromAction(() -> {
            if (userType != null) {
                storageManager.stopOnLogout(
                        loadCharityIfNeeded(userType)
                                .andThen(loginService.getAppData())
                                .subscribeOn(Schedulers.io())
                                .subscribe(data -> settingsStorage.setAppData(data), Timber::e));
                zonesInteractor.startUpdatingZones();
            }
        });
    }

    private Completable loadCharityIfNeeded(UserManager.UserType userType) {
        // Charity settings load only for PRIVATE users, and their errors are swallowed so the
        // app-data request that follows still runs.
        if (UserManager.UserType.PRIVATE.equals(userType)) {
            return userInteractor.loadCharitySettings()
                    .onErrorComplete();
        } else {
            return Completable.complete();
        }
    }

    @Override
    public Maybe<OrderInfo> loginAndGetOrder(LoginDto loginDto) {
        // Loads the current order's non-archived details; completes empty when no order id exists.
        return loginAndGetOrderId(loginDto)
                .flatMap(id -> loadOrderInfo(id, false));
    }

    @Override
    public Maybe<String> loginAndGetOrderId(LoginDto loginDto) {
        // Waits two seconds after login completes before asking for an existing order; an empty
        // Maybe means none was found.
        return login(loginDto)
                .andThen(Completable.timer(2, TimeUnit.SECONDS))
                .andThen(taxiInteractor.getOrderIdIfExists());
    }

    @Override
    public Single<LoginSuccessDetails> loginAndCheckOrders(LoginDto loginDto) {
        return loginAndGetToRateOrder(loginDto)
                .retryWhen(flowable -> {
                    if (loginDto.getRetryTimes() > 0) {
                        AtomicInteger counter = new AtomicInteger();
                        return flowable
                                .flatMap(error -> counter.getAndIncrement() != loginDto.getRetryTimes()
                                        ? Flowable.timer(2, TimeUnit.SECONDS) : Flowable.<Long>error(error));
                    }
                    return flowable.flatMapSingle(Single::error);
                })
                .flatMap(result -> Completable.timer(2, TimeUnit.SECONDS)
                        .andThen(taxiInteractor.getOrderIdIfExists())
                        .flatMap(orderId -> Maybe.just(new LoginSuccessDetails.Builder()
                                .currentOrderId(orderId)
                                .verified(result.isVerified())
                                .email(loginDto.getLogin())
                                .userType(loginDto.getUserType())
                                .phoneNumber(result.getPhoneNumber())
                                .build()))
                        .switchIfEmpty(getToRateOrder(result, loginDto)));
    }

    private Single<LoginSuccessDetails> getToRateOrder(LoginResult loginResult, LoginDto loginDto) {
        // An unrated order id leads to loading that order from the archive and passing its
        // PzroData as orderToRate. If that load completes empty, or there is no id, the details
        // carry only the verification flag, phone, email and user type.
        if (loginResult.getUnratedData().getId() != null) {
            return loadOrderInfo(String.valueOf(loginResult.getUnratedData().getId()), true)
                    .map(orderInfo -> new LoginSuccessDetails.Builder().orderToRate(orderInfo.getPzroData())
                            .verified(loginResult.isVerified())
                            .phoneNumber(loginResult.getPhoneNumber())
                            .email(loginDto.getLogin())
                            .userType(loginDto.getUserType())
                            .build())
                    .switchIfEmpty(
                            Single.just(new LoginSuccessDetails.Builder()
                                    .verified(loginResult.isVerified())
                                    .phoneNumber(loginResult.getPhoneNumber())
                                    .email(loginDto.getLogin())
                                    .userType(loginDto.getUserType())
                                    .build()));
        } else {
            return Single.just(new LoginSuccessDetails.Builder()
                    .verified(loginResult.isVerified())
                    .phoneNumber(loginResult.getPhoneNumber())
                    .email(loginDto.getLogin())
                    .userType(loginDto.getUserType())
                    .build());
        }
    }

    @Override
    public Maybe<String> loginAndGetOrderIdRetry(LoginDto loginDto) {
        // Fixed retry budget: errors while the counter reads 0 or 1 are retried after two seconds
        // and the third error is passed on. Login is therefore tried up to three times before the
        // two-second wait and the order lookup.
        return login(loginDto).retryWhen(flowable -> {
            AtomicInteger counter = new AtomicInteger();
            return flowable
                    .flatMap(error -> counter.getAndIncrement() != 2
                            ? Flowable.timer(2, TimeUnit.SECONDS) : Flowable.<Long>error(error));
        })
                .andThen(Completable.timer(2, TimeUnit.SECONDS))
                .andThen(taxiInteractor.getOrderIdIfExists());
    }

    private Maybe<OrderInfo> loadOrderInfo(String orderId, boolean archive) {
        // If the fetched info already has PzroData it is emitted as is; otherwise the result comes
        // from taxiInteractor.waitForOrderInfo for the same id.
        return orderInteractor.getOrderInfo(orderId, archive)
                .flatMapMaybe(orderInfo -> {
                    if (orderInfo.getPzroData() != null) {
                        return Maybe.just(orderInfo);
                    } else {
                        return taxiInteractor.waitForOrderInfo(orderId).toMaybe();
                    }
                });
    }

    @Override
    public Completable logout(AppCompatActivity activity) {
        // Server logout errors are ignored, and doFinally runs clearUser on completion, error or
        // disposal, so the local state is wiped even when the request fails.
        return loginService.logout()
                .onErrorComplete()
                .doFinally(() -> clearUser(activity));
    }

    @Override
    public void clearUser(AppCompatActivity activity) {
        // The password step reads the current user's type and remember flag, so it runs before the
        // session is dropped and setGuestUser is called.
        cleanPasswordIfNeeded();
        zonesInteractor.stopZoneUpdating();
        ValritiaApplication.getUserManager().getUser().setSession(null);
        userInteractor.setGuestUser();
        storageManager.clear();
        // Also signs out of the Facebook SDK's LoginManager.
        LoginManager.getInstance().logOut();
    }

    private void cleanPasswordIfNeeded() {
        // Matches savePasswordIfNeeded, which stores passwords only for business and private
        // types, and a remembered account keeps its password. With secure storage available, the
        // entry keyed by user type and email is removed; otherwise the plain password field is
        // blanked and the user is saved back.
        if (userInteractor.isBusinessUser() || userInteractor.isPrivateUser()) {
            UserEntity userEntity = ValritiaApplication.getUserManager().getUser();
            if (!userEntity.isRemember()) {
                if (prefsStorage.isSecureAvailable()) {
                    prefsStorage.removePassword(userEntity.getUserType(), userEntity.getEmail());
                } else {
                    userEntity.setPassword("");
                    ValritiaApplication.getUserManager().setUser(userEntity);
                }
            }
        }
    }

    @Override
    public void forgetUser(AppCompatActivity activity) {
        clearUser(activity);
        ValritiaApplication.getUserManager().clearCurrentPrivateUser();
    }


    private Single<UserEntity> initUserData(LoginInfo loginResponse, String password, UserManager.UserType userType, boolean save, boolean justRegistered) {
        // Runs on subscription. Payments are cleared through the application component's
        // PaymentInteractor, not the injected field, and the future order is stored without its
        // id. loginOkData is dereferenced here and in the helpers, so a null value fails the
        // Single instead of completing the login.
        return Single.fromCallable(() -> {
            ValritiaApplication.getComponent(ValritiaApplication.getContext()).paymentInteractor().clearPayments();
            FutureOrderShortInfo futureOrderData = loginResponse.getFutureOrderBaseData();
            if (futureOrderData != null) {
                futureOrderData.setOrderId(null);
            }
            orderInteractor.setFutureOrderData(futureOrderData);
            initFoData(loginResponse.getLoginOkData());
            savePasswordIfNeeded(userType, loginResponse.getLoginOkData().getEmail(), password);
            return getUserFromResponse(loginResponse, password, save);
        }).flatMap(user -> completeUserLogin(user, justRegistered, loginResponse, userType));
    }

    /**
     * Saves the password for business and private types even when the user did not ask to be
     * remembered; cleanPasswordIfNeeded removes it at sign-out for accounts whose remember flag is
     * off.
     */
    private void savePasswordIfNeeded(UserManager.UserType userType, String email, String password) {
        if (UserManager.UserType.BUSINESS.equals(userType) || UserManager.UserType.PRIVATE.equals(userType)) {
            prefsStorage.setPassword(userType.name(), email, password);
        }
    }

    private void initFoData(LoginOkData loginOkData) {
        // The future-order limits are overwritten only when the server sends them, so a missing
        // value keeps the one stored before; allowFuture is written every time.
        if (loginOkData.getFoMinMinutes() != null) {
            prefsStorage.setFoMinMinutes(loginOkData.getFoMinMinutes());
        }
        if (loginOkData.getFoMaxHours() != null) {
            prefsStorage.setFoMaxHours(loginOkData.getFoMaxHours());
        }
        prefsStorage.setAllowFuture(loginOkData.isAllowFuture());
    }


    private Single<UserEntity> completeUserLogin(UserEntity user, boolean justRegistered, LoginInfo loginResponse, UserManager.UserType userType) {
        // checkDatabaseData yields true only when a payment type was restored from the database
        // copy, and that flag alone decides whether payment methods are sent to the server. CASH
        // is filled in afterwards, so a restored type wins and the default never triggers a send.
        return checkDatabaseData(justRegistered, userType, user)
                .flatMap(success -> Single.fromCallable(() -> {
                    if (user.getPaymentType() == null) {
                        user.setPaymentType(PaymentData.PaymentMode.CASH.name());
                    }
                    user.setShowSafetyPopup(!userInteractor.isSafetBarierInfoDismissed());
                    userInteractor.setUserType(userType, user);
                    return success;
                }))
                .flatMapCompletable(success -> sendToServerIfNeeded(success, user))
                .andThen(getFinalUser(loginResponse.getLoginOkData(), userType, user));
    }

    private Completable sendToServerIfNeeded(boolean send, UserEntity entity) {
        if (send) {
            return paymentInteractor.sendPaymentMethodsToServer(entity);
        }
        return Completable.complete();
    }

    private Single<Boolean> checkDatabaseData(boolean justRegistered, UserManager.UserType userType, UserEntity user) {
        // The database merge is skipped, giving false, for just-registered accounts and when the
        // type or email is missing. A missing stored entity makes the Maybe empty, which
        // defaultIfEmpty turns into false.
        if (!justRegistered && userType != null && user.getEmail() != null) {
            return ValritiaApplication.getUserSourceImpl().getUserEntity(userType, user.getEmail())
                    .flatMap(entity -> initDataFromDb(userType, user, entity))
                    .defaultIfEmpty(false)
                    .toSingle();
        } else {
            return Single.just(false);
        }
    }

    @Override
    public Single<List<UserEntity>> getLastRememberedUsers(UserManager.UserType userType) {
        return ValritiaApplication.getUserSourceImpl().getLastUsers(userType);
    }

    private Maybe<Boolean> initDataFromDb(UserManager.UserType userType, UserEntity user, UserEntity dbUser) {
        // Copies the fields kept only on the device onto the fresh server user, and vipShowed
        // survives only while the user is still VIP. For PRIVATE users the stored payment type and
        // id are used only when the server sent no type. The result is true only if that restored
        // type is non-null, and every other path returns false.
        return Maybe.fromCallable(() -> {
            if (dbUser != null) {
                user.setUid(dbUser.getUid());
                user.setSilent(dbUser.isSilent());
                user.setCookies(dbUser.getCookies());
                user.setVipShowed(user.isVip() && dbUser.isVipShowed());
                user.setAddCardShowCount(dbUser.getAddCardShowCount());
                user.setPreferElectric(dbUser.isPreferElectric());
                user.setRodoShowed(dbUser.isRodoShowed());
                user.setProjectId(dbUser.getProjectId());
                user.setProjectName(dbUser.getProjectName());
                if (UserManager.UserType.PRIVATE.equals(userType)) {
                    user.setCardAdded(dbUser.isCardAdded());
                    user.setCardDefault(dbUser.isCardDefault());
                    if (user.getPaymentType() == null) {
                        user.setPaymentType(dbUser.getPaymentType());
                        user.setPaymentId(dbUser.getPaymentId());
                        return user.getPaymentType() != null;
                    }
                }
            }
            return false;
        });
    }

    private Single<UserEntity> getFinalUser(LoginOkData response, UserManager.UserType userType, UserEntity user) {
        // The card status is updated first. The user-manager, blocked-taxi and stored-address
        // steps run only after it completes, and the login timestamp on the returned user is
        // cleared.
        return paymentInteractor.updateCardStatus(user.getPaymentType())
                .toSingle(() -> {
                    UserManager userManager = ValritiaApplication.getUserManager();
                    userManager.addPhoneToVerified(user.getPhone());
                    userManager.setLastClientVer(response.getLastClientVer());
                    BlockedTaxiUtils.handleBlockedTaxies();
                    LocationUtils.rearrangeOldAddresses();
                    ValritiaApplication.getUserManager().setmLastLoggedUserType(userType);
                    user.setLoginTimestamp(null);
                    return user;
                });
    }

    private UserEntity getUserFromResponse(LoginInfo loginResponse, String password, boolean save) {
        LoginOkData loginResponseData = loginResponse.getLoginOkData();
        UserEntity userEntity = new UserEntity();
        userEntity.setBlackListTaxi(loginResponseData.getBlackListDriverIds());
        userEntity.setVip(loginResponseData.isVip());
        userEntity.setVerified(loginResponseData.getVerified() != null ? loginResponseData.getVerified() : false);
        userEntity.setHasVoucherAmountLimit(loginResponseData.hasVoucherAmount());
        userEntity.setFavouriteListTaxi(loginResponseData.getFavouriteDriverIds());
        userEntity.setName(loginResponseData.getFirstName());
        userEntity.setLastname(loginResponseData.getLasrName());
        userEntity.setEmail(loginResponseData.getEmail());
        userEntity.setPhone(loginResponseData.getPhone());
        userEntity.setRemember(save);
        userEntity.setAuthType(loginResponse.getAuthType());
        // A missing guaranteed-price flag counts as enabled, while missing verified,
        // adding-projects and project-required flags count as false.
        userEntity.setB2bGuaranteedPriceEnabled(loginResponseData.getB2bGuaranteedPriceEnabled() != null ? loginResponseData.getB2bGuaranteedPriceEnabled() : true);
        userEntity.setAllowsAddingProjects(loginResponseData.getAllowsAddingProjects() != null ? loginResponseData.getAllowsAddingProjects() : false);
        userEntity.setMaxTariff(loginResponseData.getMaxTariff());
        String sessionKey = loginResponseData.getSessionKey();
        // The session key in loginOkData is preferred; an empty or null one falls back to the key
        // at the top level of the response.
        userEntity.setSession(TextUtils.isEmpty(sessionKey) ? loginResponse.getSessionKey() : sessionKey);
        userEntity.setProjects(loginResponseData.getProjects());
        userEntity.setAllowedTaxiClass(loginResponseData.getAllowedCarClass());
        userEntity.setPaymentId(loginResponseData.getDefaultPaymentId());
        // The password goes into the entity only when secure storage is unavailable, and it is
        // blank unless the user chose to be remembered; with secure storage, savePasswordIfNeeded
        // keeps it instead.
        if (!prefsStorage.isSecureAvailable()) {
            userEntity.setPassword(save ? password : "");
        }

        // The server's default type is matched against each mode's toString(), but the mode's
        // name() is stored. An empty type, or one that matches no mode, leaves the payment type
        // null, which completeUserLogin may later fill from the database or with CASH.
        if (!TextUtils.isEmpty(loginResponseData.getDefaultPaymentType())) {
            PaymentData.PaymentMode[] paymentModes = PaymentData.PaymentMode.values();
            boolean exist = false;
            for (PaymentData.PaymentMode paymentMode : paymentModes) {
                if (paymentMode.toString().equals(loginResponseData.getDefaultPaymentType())) {
                    userEntity.setPaymentType(paymentMode.name());
                    exist = true;
                }
            }
            if (!exist) {
                userEntity.setPaymentType(null);
            }
        } else {
            userEntity.setPaymentType(null);
        }
        userEntity.setIsAutomaticPay(loginResponseData.isAutomaticPay());
        userEntity.setMessagesData(loginResponseData.getmMessages());
        if (loginResponseData.getProjectRequired() != null) {
            userEntity.setProjectRequired(loginResponseData.getProjectRequired());
        } else {
            userEntity.setProjectRequired(false);
        }
        // Side effect on PaymentInteractor: the DCB subscriptions and the available DCB payments
        // are stored there while the entity is built.
        paymentInteractor.setDcbPayments(loginResponseData.getDcbSubscriptions());
        paymentInteractor.setDcbAvailablePayments(loginResponseData.getDcbPayments());
        userEntity.setUserId(loginResponseData.getUserId());

        return userEntity;
    }

    @Override
    public String getUserPassword(UserEntity user) {
        // Returns null for users who are not remembered; otherwise reads from secure storage when
        // it is available, else from the entity, matching where getUserFromResponse and
        // savePasswordIfNeeded stored it.
        if (user.isRemember()) {
            return prefsStorage.isSecureAvailable() ? prefsStorage.getPassword(user.getUserType(), user.getEmail()) : user.getPassword();
        }
        return null;
    }

    @Override
    public Single<AccountExistance> checkAccountExistence(CheckEmailExistenceData accountExistenceVerification) {
        return loginService.checkAccountExistance(accountExistenceVerification);
    }
}
