/*
 * Turns user-type change callbacks from the application user manager into a BehaviorSubject, so a
 * subscriber gets the latest type at once and every later change.
 */
package pl.valritia.domain.interactor;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.valritia.ValritiaApplication;
import pl.valritia.mangers.UserManager;

@Singleton
public class UserStorage {

    /**
     * Created without an initial value, so subscribers see nothing until the first type change.
     */
    private BehaviorSubject<UserManager.UserType> userTypeSubject = BehaviorSubject.create();

    /**
     * Kept in a field so a strong reference lives as long as this storage.
     */
    private UserManager.ChangeUserTypeInterface userTypeListener = new UserManager.ChangeUserTypeInterface() {
        @Override
        public void onChangeUserType(UserManager.UserType userType) {
            userTypeSubject.onNext(userType);
        }
    };

    @Inject
    public UserStorage() {
        ValritiaApplication.getUserManager().addChangeUserTypeWeakInterface(userTypeListener);
    }

    public BehaviorSubject<UserManager.UserType> getUserTypeSubject() {
        return userTypeSubject;
    }
}
