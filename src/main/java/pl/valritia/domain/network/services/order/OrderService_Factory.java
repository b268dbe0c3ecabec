/*
 * Supplies OrderService instances to Dagger's dependency graph. On every call, get() pulls a
 * client, request factory and response factory from the three providers and builds a new service,
 * so whether those collaborators are shared depends on how the providers are scoped. create wraps
 * the providers in a factory, and newOrderService builds a service directly from ready instances.
 */
package pl.valritia.domain.network.services.order;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.valritia.domain.network.core.BackendHttpClient;
import pl.valritia.domain.network.core.RequestFactory;
import pl.valritia.domain.network.core.ResponseFactory;

public final class OrderService_Factory implements Factory<OrderService> {
  private final Provider<BackendHttpClient> clientProvider;

  private final Provider<RequestFactory> requestFactoryProvider;

  private final Provider<ResponseFactory> responseFactoryProvider;

  public OrderService_Factory(Provider<BackendHttpClient> clientProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<ResponseFactory> responseFactoryProvider) {
    this.clientProvider = clientProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.responseFactoryProvider = responseFactoryProvider;
  }

  @Override
  public OrderService get() {
    // The providers are read here and not in the constructor, so nothing is resolved until a
    // service is requested.
    return new OrderService(clientProvider.get(), requestFactoryProvider.get(), responseFactoryProvider.get());
  }

  public static OrderService_Factory create(Provider<BackendHttpClient> clientProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<ResponseFactory> responseFactoryProvider) {
    return new OrderService_Factory(clientProvider, requestFactoryProvider, responseFactoryProvider);
  }

  /** Proxies {@link OrderService#OrderService(BackendHttpClient,RequestFactory,ResponseFactory)}. */
  public static OrderService newOrderService(BackendHttpClient client,
      RequestFactory requestFactory,
      ResponseFactory responseFactory) {
    return new OrderService(client, requestFactory, responseFactory);
  }
}
