/*
 * Declares the account operations the app runs against its backend: phone verification, account
 * deletion, password reset and change, registration, a two-call email change, profile edits,
 * charity settings, business projects, and reading and setting the flags named rodo. Operations
 * that only report success or failure return Completable, and those that yield data return Single.
 */
package pl.valritia.domain.network.services.user;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Map;

import pl.valritia.data.BusinessProjectAddData;
import pl.valritia.data.BusinessProjectsData;
import pl.valritia.data.CharitySupportData;
import pl.valritia.data.VerificationData;
import pl.valritia.data.json.RegisterAuthenticatedPassengerRequest;
import pl.valritia.data.json.RegisterParams;
import pl.valritia.mangers.UserManager;

public interface IUserService {

    Completable verifyPhoneNumber(VerificationData verificationData);

    Completable deleteAccount();

    Completable resetPassword(String email, UserManager.UserType userType);

    /**
     * This overload adds a code and a new password to the email and user type of the one-argument
     * reset.
     */
    Completable resetPassword(String email,
                              String code,
                              String password,
                              UserManager.UserType userType);

    /**
     * The map pairs an integer key with a boolean, and sendRodo sets one boolean for one agreement
     * id.
     */
    Single<Map<Integer, Boolean>> getRodo();

    Completable sendRodo(int agreementId, boolean value);

    Completable register(RegisterParams registerParams);

    Completable register(RegisterAuthenticatedPassengerRequest registerParams);

    Completable changePassword(String email, String currentPassword, String newPassword);

    /**
     * Both email-change calls take the same VerificationData type and are exposed as separate
     * operations.
     */
    Completable changeEmailStep1(VerificationData verificationData);

    Completable changeEmailStep2(VerificationData verificationData);

    Completable changeUserData(String firstName, String lastName, String phone);

    Single<CharitySupportData> getCharityConfiguration();

    Completable sendCharityConfiguration(String organization, String organizationBackup);

    Single<BusinessProjectsData> getBusinessProjects(String projectUri);

    Single<BusinessProjectAddData> addBusinessProject(String projectName);

}
