/*
 * Maps UserSource onto UserDao with RxJava, converting UserManager.UserType values to their enum
 * names for the queries. Most calls run on the io scheduler and report on the Android main thread;
 * getLastUsers, getAllUsersWithPassword and cleanPassword attach no schedulers, and deleteUser
 * only subscribes on io. addOrUpdate chains checkExist, addOrUpdateAfterChecking and the private
 * addOrUpdate overload, which decides between updateUsers, insertUser or doing nothing.
 */
package pl.valritia.dbRoom.source;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import pl.valritia.dbRoom.dao.UserDao;
import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.mangers.UserManager;

public class UserSourceImpl implements UserSource {

    private UserDao userDao;

    public UserSourceImpl(UserDao userDao) {
        this.userDao = userDao;
    }

    @Override
    public Completable insertUser(UserEntity user) {
        return Completable.fromAction(() -> {
            // setLoginTimestamp(null) stamps the current time; the generated uid is then written
            // back to the entity.
            user.setLoginTimestamp(null);
            // The value returned by insertUser is stored as the entity's uid, so the same object
            // can be updated afterwards.
            user.setUid(userDao.insertUser(user));
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable updateUsers(UserEntity user) {
        return Completable.fromAction(() -> userDao.updateUsers(user))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable addOrUpdate(UserEntity user) {
        // checkExist always emits: the existing id, or -1 when no row matches, e.g. an email not
        // yet saved for that type.
        return checkExist(user.getUserType(), user.getEmail())
                .flatMapCompletable(id -> addOrUpdateAfterChecking(user, id))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<List<UserEntity>> getLastUsers(UserManager.UserType type) {
        // type.name() turns the enum into the string the DAO query matches.
        return userDao.getLastRememberedUsers(type.name());
    }

    private Completable addOrUpdateAfterChecking(UserEntity user, Long id) {
        // setLoginTimestamp(null) stamps the current time before either branch runs, so both
        // update and insert save the time of this login.
        return Completable.fromAction(() -> user.setLoginTimestamp(null))
                .andThen(addOrUpdate(user, id));
    }

    // Existing users are updated; new users are inserted unless they are guests
    private Completable addOrUpdate(UserEntity user, Long id) {
        // Any id from 0 upward counts as an existing row; the -1 default from checkExist falls to
        // the insert branch.
        if (id > -1) {
            return updateUsers(user);
        } else {
            // Guest accounts with no stored row are never written, so a guest completes without
            // touching the database.
            if (!UserManager.UserType.GUEST.name().equals(user.getUserType())) {
                return insertUser(user);
            } else {
                return Completable.complete();
            }
        }
    }


    @Override
    public Maybe<UserEntity> getLastRememberedUser(UserManager.UserType type) {
        return userDao.getLastRememberedUser(type.name())
                .doOnSuccess(entity -> {
                    // Loaded users with no login timestamp get setLoginTimestamp(null), the same
                    // call the write paths make before saving, before the entity reaches
                    // subscribers.
                    if (entity.getLoginTimestamp() == null) {
                        entity.setLoginTimestamp(null);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Maybe<UserEntity> getUserEntity(UserManager.UserType type, String email) {
        return userDao.getUserEntity(type.name(), email)
                .doOnSuccess(entity -> {
                    // Same normalization as getLastRememberedUser, applied to the single user
                    // matched by type and email.
                    if (entity.getLoginTimestamp() == null) {
                        entity.setLoginTimestamp(null);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }


    private Single<Long> checkExist(String userType, String email) {
        return userDao.checkExist(userType, email)
                .defaultIfEmpty(-1L)
                .toSingle()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<List<UserEntity>> getAllUsersWithPassword() {
        return userDao.getAllRememberedUsersWithPassword();
    }

    @Override
    public Completable cleanPassword() {
        // clearPasswords runs only when subscribed, on the subscriber's thread, since no scheduler
        // is attached here.
        return Completable.fromAction(() -> userDao.clearPasswords());
    }

    @Override
    public Completable deleteUser(String userType, String email) {
        return Completable.fromAction(() -> userDao.deleteUser(userType, email))
                .subscribeOn(Schedulers.io());
    }
}
