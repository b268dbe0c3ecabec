/*
 * Declares the user contract: who is signed in (current, second and remembered users by
 * UserManager.UserType), registration, password reset and change, account deletion, and stored
 * flags such as cookies, rating prompts and charity. Changes are observable through
 * subscribeForUserTypeChanged and subscribeForCurrentCharityOption. Most server calls return
 * Completable, while flags are read and set synchronously.
 */
package pl.valritia.domain.interactor;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import pl.valritia.data.CharitySupportData;
import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.data.PaymentData;
import pl.valritia.data.RatingTags;
import pl.valritia.data.UserLocation;
import pl.valritia.data.VerificationData;
import pl.valritia.data.json.RegisterAuthenticatedPassengerRequest;
import pl.valritia.data.json.RegisterParams;
import pl.valritia.dbRoom.entity.PromotionCodeEntity;
import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.mangers.UserManager;

public interface IUserInteractor {
    Completable loadCharitySettings();
    Observable<CharitySupportData> subscribeForCurrentCharityOption();
    Single<Long> loadCharityStats();
    UserEntity getLastLoggedUser();
    Completable saveCurrentUser();
    Completable saveCurrentUserVipShowed();
    Completable movePasswordsToSecure();

    UserManager.UserType getCurrentUserType();
    UserEntity getSecondUser();
    UserEntity getCurrentUser();

    /**
     * resetPassword is overloaded: this form takes an email and user type, the next a new
     * password, its repeat and a temporary token.
     */
    Completable resetPassword(String email, UserManager.UserType currentType);
    Completable resetPassword(
        String newPassword, String repeatNewPassword, String tempToken, UserManager.UserType currentUserType
    );
    UserEntity getRememberedBusinessUser();
    UserEntity getRememberedPrivateUser();
    /**
     * Sets the user type together with the second user in one call.
     */
    void setUserType(
        UserManager.UserType userType,
        UserEntity secondUser
    );
    boolean isBusinessUser();

    boolean isPrivateUser();
    boolean isVoucher();
    boolean isAllowFuture();
    boolean isSafetBarierInfoDismissed();
    void setSafetBarierDismissed();

    Completable clearCurrentPromoCode();
    void setGuestUser();
    int getFoMinMinutes();
    UserManager.UserType getSecondUserType();
    /**
     * Maybe, so a location may have no comment and complete empty.
     */
    Maybe<String> getCommentForLocation(UserLocation gpsLocation);
    boolean currentUserSupportsGuaranteedPrice();

    /**
     * Returns a String array.
     */
    String[] getCurrentUserProjects();
    RatingTags getRatingTags();

    Completable deleteAccount();

    boolean preferEco();

    void incrementRateCounter();
    Completable changeUserData(String firstName, String lastName, String phoneNumber);

    boolean canShowCookies();
    boolean getCookieAgreement();
    Completable saveCookies(boolean agree);

    boolean canShowRateUs();
    boolean alreadyRated();
    void setRated();
    boolean isCharityShowed();

    boolean isFoDateIncorrect(OrderDetailsDTO orderDetailsDTO);

    boolean canOrderFutureOrder();
    int getFoMaxHours();
    UserManager.UserType getUserType();

    /**
     * register is overloaded, taking either a request object or RegisterParams.
     */
    Completable register(RegisterAuthenticatedPassengerRequest request);
    Completable changePassword(String currentPass, String newPass, String repeatNewPass);
    boolean currentUserSupportsMenu();
    boolean currentUserSupportsCardPayment();
    void notifyUserType();
    void setCHarityShowed();
    Completable register(RegisterParams registerParams);
    Completable sendVerifyEmailCode(VerificationData verificationData);
    String getRecaptchaKey();

    Maybe<PromotionCodeEntity> getPromotionCode();
    Completable sendVerifyPhoneNumberCode(VerificationData verificationData);
    /**
     * Map from Integer id to Boolean; sendRodo sends one such id and value pair back.
     */
    Single<Map<Integer, Boolean>> getRodo();
    Completable sendRodo(int rodoId, boolean value);
    Completable sendCharitySettings(String charityId, String percent);

    /**
     * Picks one entry from the given list of payments.
     */
    PaymentData getCurrentDefaultPayment(List<PaymentData> allPayments);
    Observable<UserManager.UserType> subscribeForUserTypeChanged();
}
