/*
 * Implements the user operations behind IUserInteractor. Server calls go through the user service,
 * and only after they succeed is the result copied into the in-memory current user, the
 * preferences, the settings storage or the user source. The current user, its type and the
 * remembered accounts come from the application-wide user manager on each call. Preferences hold
 * the rate-us counter, stored passwords and shown/dismissed flags, and the application storage
 * limits how often verification codes are sent. Switching user type, or becoming a guest, also
 * clears order state (and payments for a guest) held by the other interactors.
 */
package pl.valritia.domain.interactor;

import android.text.TextUtils;

import com.annimon.stream.Stream;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import pl.valritia.ValritiaApplication;
import pl.valritia.data.CharitySupportData;
import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.data.PaymentData;
import pl.valritia.data.RatingTags;
import pl.valritia.data.UserLocation;
import pl.valritia.data.VerificationData;
import pl.valritia.data.json.RegisterAuthenticatedPassengerRequest;
import pl.valritia.data.json.RegisterParams;
import pl.valritia.dbRoom.entity.LocationEntity;
import pl.valritia.dbRoom.entity.PromotionCodeEntity;
import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.domain.FirebaseConfigWrapper;
import pl.valritia.domain.network.services.user.IUserService;
import pl.valritia.mangers.UserManager;
import pl.valritia.utils.Constants;
import pl.valritia.utils.PaymentsUtils;

/**
 * Exposes user operations by combining the user service, local storages and the shared user
 * manager from ValritiaApplication. Most user state is read from that manager at call time, not held
 * in this class.
 */
public class UserInteractor implements IUserInteractor {

    private final StorageManager storageManager;
    private IUserService userService;
    private PrefsStorage prefsStorage;
    private SettingsStorage settingsStorage;
    private UserStorage userStorage;
    private String recaptchaKey;
    /**
     * Counter value at which canShowRateUs is true, and the value incrementRateCounter wraps back
     * to.
     */
    private static final int RATE_VALUE = 1;
    /**
     * Marker written by setRated and compared by alreadyRated.
     */
    private static final int RATED_VALUE = 100;
    /**
     * Upper bound of the rate-us counter cycle, fixed once in the constructor from remote config.
     */
    private int RATE_MAX_VALUE;

    private IOrderInteractor orderInteractor;
    private IPaymentInteractor paymentInteractor;
    private IConfigInteractor configInteractor;
    private ApplicationStorage applicationStorage;
    private final FirebaseConfigWrapper firebaseConfigWrapper;

    @Inject
    public UserInteractor(IUserService userService, PrefsStorage prefsStorage, SettingsStorage settingsStorage, UserStorage userStorage, @Named("recaptcha_key") String recaptchaKey, IOrderInteractor orderInteractor, IPaymentInteractor paymentInteractor, IConfigInteractor configInteractor, StorageManager storageManager, ApplicationStorage applicationStorage) {
        this.userService = userService;
        this.prefsStorage = prefsStorage;
        this.settingsStorage = settingsStorage;
        this.userStorage = userStorage;
        this.recaptchaKey = recaptchaKey;
        this.orderInteractor = orderInteractor;
        this.paymentInteractor = paymentInteractor;
        this.configInteractor = configInteractor;
        this.storageManager = storageManager;
        this.applicationStorage = applicationStorage;
        firebaseConfigWrapper = ValritiaApplication.getFirebaseConfig();
        // Math.abs turns a negative configured frequency into a positive one, e.g. -5 gives a
        // cycle of 5.
        RATE_MAX_VALUE = Math.abs(ValritiaApplication.getFirebaseConfig().getShowRateUsFrequency());
    }

    @Override
    public Completable sendVerifyPhoneNumberCode(VerificationData data) {
        // With a code present this is the confirming step, so it goes straight to the service
        // without throttling.
        if (data.getCode() != null) {
            return userService.verifyPhoneNumber(data);
        } else {
        // A non-null result from getLastCodeSent for this phone and the configured interval skips
        // the request and completes normally. A null result makes Maybe.fromCallable empty, so
        // switchIfEmpty subscribes to the verification request, which on success records the send
        // time for the phone.
        return Maybe.fromCallable(() ->
                applicationStorage.getLastCodeSent(data.getPhone(), firebaseConfigWrapper.getSendCodeInterval()))
                .switchIfEmpty(
                        userService.verifyPhoneNumber(data)
                                .doOnComplete(() -> applicationStorage.setLastCodeSent(data.getPhone()))
                                .toMaybe()
                ).ignoreElement();
        }
    }

    @Override
    public Completable sendVerifyEmailCode(VerificationData verificationData) {
        if (verificationData.getCode() != null) {
            return userService.changeEmailStep2(verificationData)
                    .doOnComplete(() -> {
                        UserEntity currentUser = getCurrentUser();
                        // Reads the old email, so it must run before setEmail; the password stored
                        // under the old email is cleared.
                        prefsStorage.setPassword(currentUser.getUserType(), currentUser.getEmail(), null);
                        getCurrentUser().setEmail(verificationData.getEmail());
                        // Uses the email from the request rather than the entity, so the password
                        // is stored under the new address.
                        prefsStorage.setPassword(currentUser.getUserType(), verificationData.getEmail(), verificationData.getPassword());
                        // Persists the changed user through the manager once the in-memory entity
                        // holds the new email.
                        ValritiaApplication.getUserManager().saveCurrentUserData();
                    });
        } else {
            // Same throttling as for phone codes, keyed by email and using change-email step 1 as
            // the request.
            return Maybe.fromCallable(() ->
                    applicationStorage.getLastCodeSent(verificationData.getEmail(), firebaseConfigWrapper.getSendCodeInterval()))
                    .switchIfEmpty(
                            userService.changeEmailStep1(verificationData)
                                    .doOnComplete(() -> applicationStorage.setLastCodeSent(verificationData.getEmail()))
                                    .toMaybe()
                    ).ignoreElement();
        }
    }

    @Override
    public Completable resetPassword(String email, UserManager.UserType userType) {
        return userService.resetPassword(email, userType);
    }

    @Override
    public Completable resetPassword(String email, String code, String password, UserManager.UserType userType) {
        return userService.resetPassword(email, code, password, userType);
    }

    @Override
    public Single<Map<Integer, Boolean>> getRodo() {
        return userService.getRodo();
    }

    @Override
    public Completable sendRodo(int rodoType, boolean accept) {
        return userService.sendRodo(rodoType, accept);
    }

    @Override
    public Completable register(RegisterParams registerParams) {
        return userService.register(registerParams);
    }

    @Override
    public Completable register(RegisterAuthenticatedPassengerRequest registerParams) {
        return userService.register(registerParams);
    }

    @Override
    public Completable changeUserData(String name, String lastname, String phone) {
        // The local entity is changed only after the server completes. Nothing in this chain
        // writes it to the user source; saveCurrentUser does that.
        return userService
                .changeUserData(name, lastname, phone)
                .doOnComplete(() -> {
                    final UserEntity userEntity = ValritiaApplication.getUserManager().getUser();
                    userEntity.setName(name);
                    userEntity.setLastname(lastname);
                    userEntity.setPhone(phone);
                });
    }

    @Override
    public boolean isSafetBarierInfoDismissed() {
        return prefsStorage.isSafetyBarierInfoDismissed();
    }

    @Override
    public void setSafetBarierDismissed() {
        prefsStorage.setSafetyBarierInfoDismissed(true);
    }

    @Override
    public boolean alreadyRated() {
        // True only while the stored counter equals 100, the value setRated writes.
        return prefsStorage.getRateUsCounter() == RATED_VALUE;
    }

    @Override
    public void setRated() {
        prefsStorage.setRateUsCounter(RATED_VALUE);
    }

    @Override
    public void incrementRateCounter() {
        // Counter cycle, e.g. with a maximum of 5: 1, 2, 3, 4, 5, then back to 1, so canShowRateUs
        // is true once every 5 calls.
        int counter = prefsStorage.getRateUsCounter();
        if (counter == RATE_MAX_VALUE) {
            counter = RATE_VALUE;
        } else {
            counter++;
        }
        prefsStorage.setRateUsCounter(counter);
    }

    @Override
    public Completable changePassword(String login,
                                      String oldPassword,
                                      String password) {
        // After the server accepts, the new password goes to secure prefs when available;
        // otherwise it is kept on the entity only for a remembered user.
        return userService.changePassword(login, oldPassword, password)
                .andThen(Single.fromCallable(() -> {
                    UserEntity currentUser = ValritiaApplication.getUserManager().getUser();
                    if (prefsStorage.isSecureAvailable())
                        prefsStorage.setPassword(currentUser, password);
                    else if (currentUser.isRemember())
                        currentUser.setPassword(password);
                    // addOrUpdate failures are swallowed by onErrorComplete, so a local save error
                    // does not fail a change the server already accepted.
                    return currentUser;
                }))
                .flatMapCompletable(userEntity ->
                        ValritiaApplication.getUserSourceImpl().addOrUpdate(userEntity).onErrorComplete()
                );
    }

    @Override
    public boolean canShowRateUs() {
        // True only when the counter has just wrapped to 1 (or is 1 for any other reason).
        return prefsStorage.getRateUsCounter() == RATE_VALUE;
    }

    @Override
    public Completable saveCurrentUserVipShowed() {
        // The flag is set on the shared entity at subscription time, before updateUsers writes it.
        return Single.fromCallable(() -> {
            UserEntity userEntity = ValritiaApplication.getUserManager().getUser();
            userEntity.setVipShowed(true);
            return userEntity;
        }).flatMapCompletable(userEntity ->
                ValritiaApplication.getUserSourceImpl().updateUsers(userEntity));
    }

    @Override
    public Completable loadCharitySettings() {
        // On error a default built with Builder(true) is stored. doOnError does not swallow the
        // error, so subscribers still receive it.
        return userService.getCharityConfiguration()
                .doOnSuccess(data -> settingsStorage.setData(data))
                .doOnError((e) -> settingsStorage.setData(new CharitySupportData.Builder(true).build())
                ).ignoreElement();
    }

    @Override
    public Observable<CharitySupportData> subscribeForCurrentCharityOption() {
        // Returns the storage's subject, which emits whatever setData and updateSelectedCharity
        // push.
        return settingsStorage.getBehaviorSubject();
    }

    @Override
    public Completable sendCharitySettings(String option, String type) {
        // The local selection changes only after the server completes.
        return userService.sendCharityConfiguration(option, type)
                .doOnComplete(() -> settingsStorage.updateSelectedCharity(option, type));
    }

    @Override
    public boolean isCharityShowed() {
        return prefsStorage.isCharityShowed();
    }

    @Override
    public void setCHarityShowed() {
        prefsStorage.setCharityShowed(true);
    }

    @Override
    public RatingTags getRatingTags() {
        return settingsStorage.getRatingTags();
    }

    @Override
    public boolean preferEco() {
        final Boolean eco = ValritiaApplication.getUserManager().getUser().getEco();
        // A null eco preference counts as false.
        return eco != null && eco;
    }

    @Override
    public boolean isAllowFuture() {
        return prefsStorage.isAllowFuture();
    }

    @Override
    public int getFoMinMinutes() {
        return prefsStorage.getFoMinMinutes();
    }

    @Override
    public int getFoMaxHours() {
        return prefsStorage.getFoMaxHours();
    }

    @Override
    public boolean isPrivateUser() {
        return ValritiaApplication.getUserManager().isPrivateUser();
    }

    @Override
    public boolean isBusinessUser() {
        return ValritiaApplication.getUserManager().isBusinesUser();
    }

    @Override
    public boolean isVoucher() {
        return ValritiaApplication.getUserManager().isVoucherUser();
    }

    @Override
    public UserEntity getCurrentUser() {
        return ValritiaApplication.getUserManager().getUser();
    }

    @Override
    public UserManager.UserType getCurrentUserType() {
        return ValritiaApplication.getUserManager().getUserType();
    }

    @Override
    public UserEntity getRememberedBusinessUser() {
        return ValritiaApplication.getUserManager().getUserBusinessIfRemembered();
    }

    @Override
    public UserEntity getRememberedPrivateUser() {
        return ValritiaApplication.getUserManager().getUserPrivateIfRemembered();
    }

    @Override
    public boolean currentUserSupportsGuaranteedPrice() {
        // Private users always qualify; other types depend on the per-user flag.
        return isPrivateUser() || getCurrentUser().isB2bGuaranteedPriceEnabled();
    }

    @Override
    public UserEntity getLastLoggedUser() {
        // BUSINESS and VOUCHER look up their own remembered account. Any other type, or a missing
        // remembered account, falls back to the remembered private user, which may itself be null.
        final UserManager.UserType lastUserLoggedType = ValritiaApplication.getUserManager().getmLastLoggedUserType();
        if (lastUserLoggedType != null) {
            UserEntity lastUser = null;
            switch (lastUserLoggedType) {
                case BUSINESS:
                    lastUser = ValritiaApplication.getUserManager().getUserBusinessIfRemembered();
                    break;
                case VOUCHER:
                    lastUser = ValritiaApplication.getUserManager().getUserVoucherIfRemembered();
                    break;
            }
            if (lastUser != null) {
                return lastUser;
            } else {
                return ValritiaApplication.getUserManager().getUserPrivateIfRemembered();
            }
        } else {
            // No recorded last type means no last user.
            return null;
        }
    }

    @Override
    public Maybe<String> getCommentForLocation(UserLocation userLocation) {
        // A null location yields an empty Maybe without touching the location source.
        if (userLocation == null) {
            return Maybe.empty();
        }
        // Saved locations are looked up by the current user's email.
        return ValritiaApplication.getLocationSourceImpl().getLocationEntity(ValritiaApplication.getUserManager().getUser().getEmail())
                .flatMapMaybe(locationEntities -> {
                    // First entry whose city, street and number all match; TextUtils.equals counts
                    // two nulls as equal.
                    LocationEntity locationEntity = Stream.of(locationEntities)
                            .filter(entity ->
                                    TextUtils.equals(entity.getCity(), userLocation.getCity())
                                            && TextUtils.equals(entity.getStreet(), userLocation.getStreet())
                                            && TextUtils.equals(entity.getStreetNumber(), userLocation.getStreetNumber())
                            )
                            .findFirst().orElse(null);
                    // A match without a non-empty hint gives an empty result, the same as no
                    // match.
                    if (locationEntity != null && pl.valritia.utils.TextUtils.isNotEmpty(locationEntity.getHint())) {
                        return Maybe.just(locationEntity.getHint());
                    } else {
                        return Maybe.empty();
                    }
                });
    }

    @Override
    public Maybe<PromotionCodeEntity> getPromotionCode() {
        // Only private users have a promotion code; every other type gets an empty Maybe.
        if (isPrivateUser()) {
            return ValritiaApplication.getUserManager().getPromotionCode();
        } else {
            return Maybe.empty();
        }
    }

    @Override
    public Completable clearCurrentPromoCode() {
        return ValritiaApplication.getUserManager().clearPromoCode();
    }

    @Override
    public Observable<UserManager.UserType> subscribeForUserTypeChanged() {
        // The subject replays the latest type to new subscribers, and delivery is moved to the
        // Android main thread.
        return userStorage.getUserTypeSubject()
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public UserEntity getSecondUser() {
        final UserManager.UserType secondUserType = ValritiaApplication.getUserManager().getSecondUserType();
        // PRIVATE maps to the remembered private account; any other value, null included, maps to
        // the remembered business account.
        if (UserManager.UserType.PRIVATE.equals(secondUserType)) {
            return ValritiaApplication.getUserManager().getUserPrivateIfRemembered();
        } else {
            return ValritiaApplication.getUserManager().getUserBusinessIfRemembered();
        }
    }

    @Override
    public UserManager.UserType getSecondUserType() {
        return ValritiaApplication.getUserManager().getSecondUserType();
    }

    @Override
    public UserManager.UserType getUserType() {
        return ValritiaApplication.getUserManager().getUserType();
    }

    @Override
    public String getRecaptchaKey() {
        return recaptchaKey;
    }

    @Override
    public PaymentData getCurrentDefaultPayment(List<PaymentData> allPayments) {
        // An active order's payment takes precedence over the default chosen from the list.
        if (orderInteractor.isActualOrder()) {
            return orderInteractor.getActiveOrderData().getPaymentData();
        }
        final PaymentData currentUserDefaultPayment = PaymentsUtils.getCurrentUserDefaultPayment(allPayments);
        return currentUserDefaultPayment;
    }

    @Override
    public Completable saveCurrentUser() {
        return ValritiaApplication.getUserSourceImpl().addOrUpdate(getCurrentUser());
    }

    @Override
    public boolean currentUserSupportsCardPayment() {
        return ValritiaApplication.getUserManager().currentUserSupporstCardPayment();
    }

    @Override
    public boolean currentUserSupportsMenu() {
        return isPrivateUser() || isBusinessUser();
    }

    @Override
    public void notifyUserType() {
        ValritiaApplication.getUserManager().notifyUserType();
    }

    @Override
    public Single<Long> loadCharityStats() {
        return userService.getCharityConfiguration().map(CharitySupportData::getTotalAmount);
    }

    @Override
    public boolean canOrderFutureOrder() {
        // All three must hold: no existing future order, future orders allowed in prefs, and a
        // user type other than VOUCHER.
        return !orderInteractor.futureOrderExists()
                && isAllowFuture()
                && !UserManager.UserType.VOUCHER.equals(ValritiaApplication.getUserManager().getUserType());
    }

    @Override
    public void setUserType(UserManager.UserType userType, UserEntity userEntity) {
        ValritiaApplication.getUserManager().setUserType(userType, userEntity);
        // Clears active order data after every type switch so no order state carries over to the
        // new account.
        orderInteractor.clearActiveOrderData();
    }

    @Override
    public void setGuestUser() {
        // Becoming a guest clears both payments and the active order.
        ValritiaApplication.getUserManager().setGuestUser();
        paymentInteractor.clearPayments();
        orderInteractor.clearActiveOrderData();
    }

    @Override
    public String[] getCurrentUserProjects() {
        return ValritiaApplication.getUserManager().getUser().getProjects();
    }

    @Override
    public boolean isFoDateIncorrect(OrderDetailsDTO orderDetailsDTO) {
        final int foMinMinutes = getFoMinMinutes();
        final long currentMillis = System.currentTimeMillis();
        final long timeInMillis = orderDetailsDTO.getFutureOrderData().getTimeInMillis();
        // The L suffix keeps the product a long. Example: with 30 minutes the limit is now +
        // 1,800,000 ms, and any earlier time is incorrect.
        return timeInMillis < currentMillis + foMinMinutes * 60000L;
    }

    @Override
    public Completable movePasswordsToSecure() {
        // Without secure storage nothing is moved and the Completable completes at once.
        if (prefsStorage.isSecureAvailable()) {
            // Copies each loaded user's password into secure prefs under its type and email, and
            // chains cleanPassword on the user source after the load completes.
            return ValritiaApplication.getUserSourceImpl().getAllUsersWithPassword()
                    .doAfterSuccess(userEntities ->
                            Stream.of(userEntities).forEach(userEntity ->
                                    prefsStorage.setPassword(userEntity.getUserType(), userEntity.getEmail(), userEntity.getPassword())
                            )).ignoreElement()
                    .andThen(ValritiaApplication.getUserSourceImpl().cleanPassword());
        } else return Completable.complete();
    }

    @Override
    public Completable deleteAccount() {
        // The local user is deleted only after the server deletion completes. Its type and email
        // are read when deleteAccount is called, not at subscription time.
        return userService.deleteAccount()
                .andThen(
                        ValritiaApplication.getUserSourceImpl()
                                .deleteUser(getCurrentUser().getUserType(), getCurrentUser().getEmail()));
    }

    @Override
    public boolean canShowCookies() {
        final UserEntity currentUser = getCurrentUser();
        // Shown only when config allows it and the user has not made a choice yet (null).
        return configInteractor.showCookies() && currentUser.getCookies() == null;
    }

    @Override
    public Completable saveCookies(boolean accept) {
        // Saved locally first. If that fails, sendRodo with RODO_COOKIES is never called.
        return Single.fromCallable(() ->
        {
            // The entity is changed at subscription time, not when saveCookies is called.
            final UserEntity currentUser = getCurrentUser();
            currentUser.setCookies(accept);
            return currentUser;
        })
                .flatMapCompletable(userEntity -> ValritiaApplication.getUserSourceImpl().addOrUpdate(userEntity))
                .andThen(sendRodo(Constants.RODO_COOKIES, accept));
    }

    @Override
    public boolean getCookieAgreement() {
        final UserEntity currentUser = getCurrentUser();
        // No recorded choice counts as not agreed.
        return currentUser.getCookies() != null ? currentUser.getCookies() : false;
    }
}
