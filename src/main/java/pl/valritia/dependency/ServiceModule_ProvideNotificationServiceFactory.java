/*
 * Provides INotificationService by obtaining a NotificationService from serviceProvider inside
 * get() and passing it, with the stored module, to the static proxy. The proxy calls
 * provideNotificationService, which hands back the same object as the interface. It throws
 * NullPointerException with the given message if null comes back.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.valritia.domain.network.services.notification.INotificationService;
import pl.valritia.domain.network.services.notification.NotificationService;

public final class ServiceModule_ProvideNotificationServiceFactory
    implements Factory<INotificationService> {
  private final ServiceModule module;

  private final Provider<NotificationService> serviceProvider;

  public ServiceModule_ProvideNotificationServiceFactory(
      ServiceModule module, Provider<NotificationService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public INotificationService get() {
    return proxyProvideNotificationService(module, serviceProvider.get());
  }

  /**
   * create() is equivalent to the constructor; both keep the module and provider for every later
   * get() call, and neither calls the provider yet.
   */
  public static ServiceModule_ProvideNotificationServiceFactory create(
      ServiceModule module, Provider<NotificationService> serviceProvider) {
    return new ServiceModule_ProvideNotificationServiceFactory(module, serviceProvider);
  }

  public static INotificationService proxyProvideNotificationService(
      ServiceModule instance, NotificationService service) {
    return Preconditions.<INotificationService>checkNotNull(
        instance.provideNotificationService(service),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
