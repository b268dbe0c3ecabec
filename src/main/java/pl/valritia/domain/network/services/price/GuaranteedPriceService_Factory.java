/*
 * Supplies GuaranteedPriceService instances for dependency injection. It holds one provider for
 * each constructor dependency and asks every provider for a value on each get call, so each call
 * yields a new service object. The static create method builds the factory from providers, while
 * newGuaranteedPriceService builds a service directly from dependencies that are already resolved.
 */
package pl.valritia.domain.network.services.price;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.valritia.domain.network.core.BackendHttpClient;
import pl.valritia.domain.network.core.RequestFactory;
import pl.valritia.domain.network.core.ResponseFactory;

public final class GuaranteedPriceService_Factory implements Factory<GuaranteedPriceService> {
  private final Provider<BackendHttpClient> clientProvider;

  private final Provider<RequestFactory> requestFactoryProvider;

  private final Provider<ResponseFactory> responseFactoryProvider;

  public GuaranteedPriceService_Factory(
      Provider<BackendHttpClient> clientProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<ResponseFactory> responseFactoryProvider) {
    this.clientProvider = clientProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.responseFactoryProvider = responseFactoryProvider;
  }

  @Override
  public GuaranteedPriceService get() {
    // Values are drawn from the providers here rather than in the constructor, so each provider's
    // own scoping decides whether the client and both factories are shared between services.
    return new GuaranteedPriceService(clientProvider.get(), requestFactoryProvider.get(), responseFactoryProvider.get());
  }

  public static GuaranteedPriceService_Factory create(
      Provider<BackendHttpClient> clientProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<ResponseFactory> responseFactoryProvider) {
    return new GuaranteedPriceService_Factory(clientProvider, requestFactoryProvider, responseFactoryProvider);
  }

  public static GuaranteedPriceService newGuaranteedPriceService(BackendHttpClient client, RequestFactory requestFactory, ResponseFactory responseFactory) {
    return new GuaranteedPriceService(client, requestFactory, responseFactory);
  }
}
