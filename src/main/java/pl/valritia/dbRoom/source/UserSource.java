/*
 * Declares reactive operations on stored user accounts keyed by user type and email: insert,
 * update, combined add-or-update, lookups of the last remembered users, password listing and
 * clearing, and deletion.
 */
package pl.valritia.dbRoom.source;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.mangers.UserManager;

public interface UserSource {

    Completable insertUser(UserEntity user);

    Maybe<UserEntity> getLastRememberedUser(UserManager.UserType type);

    Maybe<UserEntity> getUserEntity(UserManager.UserType type, String email);

    Completable updateUsers(UserEntity user);

    Completable addOrUpdate(UserEntity user);

    Single<List<UserEntity>> getLastUsers(UserManager.UserType type);

    Single<List<UserEntity>> getAllUsersWithPassword();

    Completable cleanPassword();

    Completable deleteUser(String userType, String email);
}
