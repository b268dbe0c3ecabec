/*
 * Implements IUserService by running every call through one pipeline: RequestFactory builds the
 * request, BackendHttpClient sends it, and ResponseFactory checks or parses the reply. The request
 * is built inside Single.fromCallable, so nothing happens until subscription, and an exception
 * thrown while building arrives as an error signal rather than from the method call. Completable
 * methods hand the reply to a ResponseFactory method in doOnSuccess and then drop the value; an
 * exception thrown there fails the Completable. The three injected collaborators are final, and no
 * per-call state is kept between calls.
 */
package pl.valritia.domain.network.services.user;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Map;

import javax.inject.Inject;

import pl.valritia.data.BusinessProjectAddData;
import pl.valritia.data.BusinessProjectsData;
import pl.valritia.data.CharitySupportData;
import pl.valritia.data.VerificationData;
import pl.valritia.data.json.RegisterAuthenticatedPassengerRequest;
import pl.valritia.data.json.RegisterParams;
import pl.valritia.domain.network.core.BackendHttpClient;
import pl.valritia.domain.network.core.RequestFactory;
import pl.valritia.domain.network.core.ResponseFactory;
import pl.valritia.mangers.UserManager;

public class UserService implements IUserService {

    /**
     * Shared by every method; each returned stream sends its own request on each subscription.
     */
    private final BackendHttpClient client;
    private final RequestFactory requestFactory;
    private final ResponseFactory responseFactory;

    @Inject
    public UserService(BackendHttpClient client, RequestFactory requestFactory, ResponseFactory responseFactory) {
        this.client = client;
        this.requestFactory = requestFactory;
        this.responseFactory = responseFactory;
    }

    @Override
    public Completable verifyPhoneNumber(VerificationData verificationData) {
        // A reply that responseFactory.verifyPhoneNumber rejects by throwing turns into onError,
        // and ignoreElement then discards the response so only completion or failure reaches the
        // caller.
        return Single.fromCallable(() -> requestFactory.verifyPhoneNumber(verificationData))
                .flatMap(client::sendRequest)
                .doOnSuccess(responseFactory::verifyPhoneNumber)
                .ignoreElement();
    }

    @Override
    public Completable deleteAccount() {
        // The same pattern, but the reply is checked by the shared commonResponse check instead of
        // a dedicated handler.
        return Single.fromCallable(requestFactory::deleteAccount)
                .flatMap(client::sendRequest)
                .doOnSuccess(responseFactory::commonResponse)
                .ignoreElement();
    }

    @Override
    public Completable resetPassword(String email, UserManager.UserType userType) {
        // This overload sends only the email and user type; the four-argument overload below also
        // carries the code and the new password.
        return Single.fromCallable(() -> requestFactory.resetPassword(email, userType))
                .flatMap(client::sendRequest)
                .doOnSuccess(responseFactory::commonResponse)
                .ignoreElement();
    }

    @Override
    public Completable resetPassword(String email, String resetPasswordCode, String newPassword, UserManager.UserType userType) {
        return Single.fromCallable(() -> requestFactory.resetPassword(email, resetPasswordCode, newPassword, userType))
                .flatMap(client::sendRequest)
                .doOnSuccess(responseFactory::commonResponse)
                .ignoreElement();
    }

    @Override
    public Single<Map<Integer, Boolean>> getRodo() {
        // The reply goes through map, so getRodo on the response side both parses and validates;
        // if it throws, the Single fails instead of emitting a map.
        return Single.fromCallable(requestFactory::getRodo)
                .flatMap(client::sendRequest)
                .map(responseFactory::getRodo);
    }

    @Override
    public Completable sendRodo(int agreementId, boolean value) {
        return Single.fromCallable(() -> requestFactory.sendRodo(agreementId, value))
                .flatMap(client::sendRequest)
                .doOnSuccess(responseFactory::commonResponse)
                .ignoreElement();
    }

    @Override
    public Completable register(RegisterParams registerParams) {
        return Single.fromCallable(() -> requestFactory.register(registerParams))
                .flatMap(client::sendRequest)
                .doOnSuccess(responseFactory::commonResponse)
                .ignoreElement();
    }

    @Override
    public Completable register(RegisterAuthenticatedPassengerRequest registerParams) {
        // The authenticated registration uses registerAuth on both the request and the response
        // side instead of commonResponse, so any check specific to it lives there.
        return Single.fromCallable(() -> requestFactory.registerAuth(registerParams))
                .flatMap(client::sendRequest)
                .doOnSuccess(responseFactory::registerAuth)
                .ignoreElement();
    }

    @Override
    public Completable changePassword(String email, String currentPassword, String newPassword) {
        return Single.fromCallable(() -> requestFactory.changePasswordParams(email, currentPassword, newPassword))
                .flatMap(client::sendRequest)
                .doOnSuccess(responseFactory::commonResponse)
                .ignoreElement();
    }

    @Override
    public Completable changeEmailStep1(VerificationData verificationData) {
        // Each email-change step has its own response handler, so a rejection can be reported
        // differently for each step.
        return Single
                .fromCallable(() -> requestFactory.changeEmailStep1(verificationData))
                .flatMap(client::sendRequest)
                .doOnSuccess(responseFactory::changeEmailStep1)
                .ignoreElement();
    }

    @Override
    public Completable changeEmailStep2(VerificationData verificationData) {
        return Single
                .fromCallable(() -> requestFactory.changeEmailStep2(verificationData))
                .flatMap(client::sendRequest)
                .doOnSuccess(responseFactory::changeEmailStep2)
                .ignoreElement();
    }

    @Override
    public Completable changeUserData(String firstName, String lastName, String phone) {
        return Single.fromCallable(() -> requestFactory.changeUserData(firstName, lastName, phone))
                .flatMap(client::sendRequest)
                .doOnSuccess(responseFactory::commonResponse)
                .ignoreElement();
    }

    @Override
    public Single<CharitySupportData> getCharityConfiguration() {
        // Like getRodo, this relies only on the parser in map, with no separate commonResponse
        // check first.
        return Single.fromCallable(requestFactory::getCharityConfiguration)
                .flatMap(client::sendRequest)
                .map(responseFactory::getCharityConfiguration);
    }

    @Override
    public Completable sendCharityConfiguration(String organization, String organizationBackup) {
        return Single.fromCallable(() -> requestFactory.sendCharityConfiguration(organization, organizationBackup))
                .flatMap(client::sendRequest)
                .doOnSuccess(responseFactory::commonResponse)
                .ignoreElement();
    }

    @Override
    public Single<BusinessProjectsData> getBusinessProjects(String projectUri) {
        // commonResponse runs first in doOnSuccess, so a reply it rejects fails the Single before
        // getBusinessProjectConfiguration attempts to parse it.
        return Single.fromCallable(() -> requestFactory.getBusinessProjects(projectUri))
                .flatMap(client::sendRequest)
                .doOnSuccess(responseFactory::commonResponse)
                .map(responseFactory::getBusinessProjectConfiguration);
    }

    @Override
    public Single<BusinessProjectAddData> addBusinessProject(String projectName) {
        // The same check-then-parse order as getBusinessProjects, ending with
        // responseFactory.addBusinessProject.
        return Single.fromCallable(() -> requestFactory.addBusinessProject(projectName))
                .flatMap(client::sendRequest)
                .doOnSuccess(responseFactory::commonResponse)
                .map(responseFactory::addBusinessProject);
    }
}
