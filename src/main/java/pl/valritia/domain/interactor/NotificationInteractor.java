/*
 * Forwards a push notification token and its provider name to the notification service, returning
 * the service's Completable unchanged, with no threading or error handling added here.
 */
package pl.valritia.domain.interactor;

import io.reactivex.Completable;

import javax.inject.Inject;

import pl.valritia.domain.network.services.notification.INotificationService;

public class NotificationInteractor implements INotificationInteractor {

    private final INotificationService notificationService;

    @Inject
    public NotificationInteractor(INotificationService notificationService) {
        this.notificationService = notificationService;
    }

    @Override
    public Completable sendNotificationToken(String token, String provider) {
        return notificationService.sendNotificationToken(token, provider);
    }
}
