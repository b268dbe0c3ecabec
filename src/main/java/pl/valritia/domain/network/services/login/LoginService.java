/*
 * Implements login, app-data fetch, logout and account-existence checks as RxJava chains that
 * build a request lazily in fromCallable, send it through the HTTP client and then parse or check
 * the reply. login chooses between a token request and a credential request depending on what the
 * LoginDto carries.
 */
package pl.valritia.domain.network.services.login;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Map;

import javax.inject.Inject;

import pl.valritia.connection.base.RequestMessageType;
import pl.valritia.data.AccountExistance;
import pl.valritia.data.AppData;
import pl.valritia.data.CheckEmailExistenceData;
import pl.valritia.data.LoginDto;
import pl.valritia.data.LoginInfo;
import pl.valritia.domain.network.core.BackendHttpClient;
import pl.valritia.domain.network.core.RequestFactory;
import pl.valritia.domain.network.core.ResponseFactory;
import pl.valritia.mangers.UserManager;

public class LoginService implements ILoginService {

    private final BackendHttpClient client;
    private final RequestFactory requestFactory;
    private final ResponseFactory responseFactory;

    @Inject
    public LoginService(BackendHttpClient client,
                        RequestFactory requestFactory,
                        ResponseFactory responseFactory) {
        this.client = client;
        this.requestFactory = requestFactory;
        this.responseFactory = responseFactory;
    }

    @Override
    public Single<LoginInfo> login(LoginDto loginDto, Map<String, Boolean> abTest) {
        // The token path needs both a token and an auth type; if either is null, for example a
        // token with no auth type, the credential request is used instead.
        if (loginDto.getToken() != null && loginDto.getAuthType() != null) {
            return loginAuthType(loginDto, abTest);
        } else {
            return loginOldType(loginDto, abTest);
        }

    }

    public Single<LoginInfo> loginOldType(LoginDto loginDto, Map<String, Boolean> abTest) {
        return Single
                .fromCallable(() -> requestFactory.login(loginDto, abTest))
                .flatMap(client::sendRequest)
                .map(responseFactory::getLoginInfo);
    }

    /**
     * abTest is not sent on this path. The auth type goes into the request and again to the
     * response parser, and the user type is used only in the request.
     */
    public Single<LoginInfo> loginAuthType(LoginDto loginDto, Map<String, Boolean> abTest) {
        return Single
                .fromCallable(() -> requestFactory.loginToken(loginDto.getToken(), loginDto.getAuthType(), loginDto.getUserType()))
                .flatMap(client::sendRequest)
                .map(container -> responseFactory.getLoginTokenInfo(container, loginDto.getAuthType()));
    }

    @Override
    public Single<AppData> getAppData() {
        return Single
                .fromCallable(requestFactory::getAppData)
                .flatMap(client::sendRequest)
                .map(responseFactory::getAppData);
    }

    @Override
    public Completable logout() {
        // Succeeds once commonResponse handles the reply without throwing; the reply itself is
        // dropped by ignoreElement.
        return Single
                .fromCallable(requestFactory::logout)
                .flatMap(client::sendRequest)
                .doOnSuccess(responseFactory::commonResponse)
                .ignoreElement();
    }

    /**
     * Maps each of the three listed user types to its login message type. Any other constant
     * returns null, and a null userType throws NullPointerException from the switch.
     */
    private RequestMessageType getType(UserManager.UserType userType) {
        switch (userType) {
            case BUSINESS:
                return RequestMessageType.LOGIN;
            case PRIVATE:
                return RequestMessageType.LOGIN_PRIVATE;
            case VOUCHER:
                return RequestMessageType.LOGIN_VOUCHER;
        }
        return null;
    }

    @Override
    public Single<AccountExistance> checkAccountExistance(CheckEmailExistenceData accountExistenceVerification) {
        return Single
                .fromCallable(() -> requestFactory.accountExistenceVerification(accountExistenceVerification))
                .flatMap(client::sendRequest)
                .map(responseFactory::accountExistenceVerification);
    }
}
