/*
 * Supplies NotificationService instances to Dagger. It keeps a Provider for the backend client,
 * the request factory and the response factory. Each get() pulls one value from each provider and
 * builds a new service. Static helpers create the factory from providers or build the service
 * straight from ready values.
 */
package pl.valritia.domain.network.services.notification;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.valritia.domain.network.core.BackendHttpClient;
import pl.valritia.domain.network.core.RequestFactory;
import pl.valritia.domain.network.core.ResponseFactory;

public final class NotificationService_Factory implements Factory<NotificationService> {
  private final Provider<BackendHttpClient> clientProvider;

  private final Provider<RequestFactory> requestFactoryProvider;

  private final Provider<ResponseFactory> responseFactoryProvider;

  public NotificationService_Factory(Provider<BackendHttpClient> clientProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<ResponseFactory> responseFactoryProvider) {
    this.clientProvider = clientProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.responseFactoryProvider = responseFactoryProvider;
  }

  @Override
  public NotificationService get() {
    // A new service is built on every call; whether the client and factories are shared depends on
    // the providers.
    return new NotificationService(clientProvider.get(), requestFactoryProvider.get(), responseFactoryProvider.get());
  }

  public static NotificationService_Factory create(Provider<BackendHttpClient> clientProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<ResponseFactory> responseFactoryProvider) {
    return new NotificationService_Factory(clientProvider, requestFactoryProvider, responseFactoryProvider);
  }

  /**
   * Skips the providers; the arguments are passed to the constructor in its own parameter order.
   */
  public static NotificationService newNotificationService(BackendHttpClient client,
      RequestFactory requestFactory, ResponseFactory responseFactory) {
    return new NotificationService(client, requestFactory, responseFactory);
  }
}
