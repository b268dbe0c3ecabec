/*
 * Declares one call that sends a notification token and method, yielding no value.
 */
package pl.valritia.domain.network.services.notification;

import io.reactivex.Completable;

public interface INotificationService {

    Completable sendNotificationToken(String token, String method);
}
