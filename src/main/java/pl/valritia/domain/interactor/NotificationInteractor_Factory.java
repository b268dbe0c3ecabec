/*
 * Builds NotificationInteractor for Dagger from one provider of the notification service. The
 * provider is asked for a service each time get runs, so every call yields a new interactor.
 * create wraps a provider in a new factory, and newNotificationInteractor takes a ready service
 * instead.
 */
package pl.valritia.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.valritia.domain.network.services.notification.INotificationService;

public final class NotificationInteractor_Factory implements Factory<NotificationInteractor> {
  private final Provider<INotificationService> notificationServiceProvider;

  public NotificationInteractor_Factory(
      Provider<INotificationService> notificationServiceProvider) {
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public NotificationInteractor get() {
    return new NotificationInteractor(notificationServiceProvider.get());
  }

  public static NotificationInteractor_Factory create(
      Provider<INotificationService> notificationServiceProvider) {
    return new NotificationInteractor_Factory(notificationServiceProvider);
  }

  public static NotificationInteractor newNotificationInteractor(
      INotificationService notificationService) {
    return new NotificationInteractor(notificationService);
  }
}
