/*
 * Declares authentication built on LoginDto. Plain login returns a Completable, while other
 * variants yield an order id or order as a Maybe, or success details as a Single. It also covers
 * account existence checks, remembered users by UserManager.UserType, and logout and forgetting a
 * user, which take the hosting AppCompatActivity.
 */
package pl.valritia.domain.interactor;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import pl.valritia.data.AccountExistance;
import pl.valritia.data.CheckEmailExistenceData;
import pl.valritia.data.LoginDto;
import pl.valritia.data.LoginSuccessDetails;
import pl.valritia.data.OrderInfo;
import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.mangers.UserManager;

public interface ILoginInteractor {
    Completable logout(AppCompatActivity activity);
    Single<AccountExistance> checkAccountExistence(CheckEmailExistenceData checkEmailExistenceData);
    Single<LoginSuccessDetails> loginAndCheckOrders(LoginDto loginDto);
    Completable login(LoginDto loginDto);
    /**
     * Maybe lets login succeed while emitting no order id.
     */
    Maybe<String> loginAndGetOrderId(LoginDto dto);
    Maybe<String> loginAndGetOrderIdRetry(LoginDto dto);
    Maybe<OrderInfo> loginAndGetOrder(LoginDto dto);

    Single<List<UserEntity>> getLastRememberedUsers(UserManager.UserType userType);
    /**
     * Returns the password synchronously as a plain String for a stored UserEntity.
     */
    String getUserPassword(UserEntity user);
    void forgetUser(AppCompatActivity activity);

    void clearUser(AppCompatActivity activity);
}
