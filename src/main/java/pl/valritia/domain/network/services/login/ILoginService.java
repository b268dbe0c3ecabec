/*
 * Declares login-related backend operations: logging in, fetching app data, logging out and
 * checking whether an account exists for given details.
 */
package pl.valritia.domain.network.services.login;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Map;

import pl.valritia.data.AccountExistance;
import pl.valritia.data.AppData;
import pl.valritia.data.CheckEmailExistenceData;
import pl.valritia.data.LoginDto;
import pl.valritia.data.LoginInfo;

public interface ILoginService {
    /**
     * abTest is a map of named boolean flags supplied together with the login data.
     */
    Single<LoginInfo> login(LoginDto loginDto, Map<String, Boolean> abTest);

    Single<AppData> getAppData();

    Completable logout();

    Single<AccountExistance> checkAccountExistance(CheckEmailExistenceData accountExistenceVerification);
}
