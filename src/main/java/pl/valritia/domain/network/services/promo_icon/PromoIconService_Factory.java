/*
 * Produces PromoIconService objects for dependency injection, holding one provider for each of its
 * three dependencies. A get call asks every provider for a value and passes the results to a new
 * service, so repeated calls return distinct services. The create method builds the factory from
 * providers, while newPromoIconService builds a service from already resolved dependencies.
 */
package pl.valritia.domain.network.services.promo_icon;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.valritia.domain.network.core.BackendHttpClient;
import pl.valritia.domain.network.core.RequestFactory;
import pl.valritia.domain.network.core.ResponseFactory;

public final class PromoIconService_Factory implements Factory<PromoIconService> {
  private final Provider<BackendHttpClient> clientProvider;

  private final Provider<RequestFactory> requestFactoryProvider;

  private final Provider<ResponseFactory> responseFactoryProvider;

  public PromoIconService_Factory(Provider<BackendHttpClient> clientProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<ResponseFactory> responseFactoryProvider) {
    this.clientProvider = clientProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.responseFactoryProvider = responseFactoryProvider;
  }

  @Override
  public PromoIconService get() {
    // Calling the providers here, not at construction, lets each provider's scoping decide whether
    // the client and both factories are shared.
    return new PromoIconService(clientProvider.get(), requestFactoryProvider.get(), responseFactoryProvider.get());
  }

  public static PromoIconService_Factory create(Provider<BackendHttpClient> clientProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<ResponseFactory> responseFactoryProvider) {
    return new PromoIconService_Factory(clientProvider, requestFactoryProvider, responseFactoryProvider);
  }

  public static PromoIconService newPromoIconService(BackendHttpClient client,
      RequestFactory requestFactory, ResponseFactory responseFactory) {
    return new PromoIconService(client, requestFactory, responseFactory);
  }
}
