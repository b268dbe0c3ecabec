/*
 * Declares sending a push token with a device name, reporting only completion or error.
 */
package pl.valritia.domain.interactor;

import io.reactivex.Completable;

public interface INotificationInteractor {
    Completable sendNotificationToken(String token, String deviceName);
}
