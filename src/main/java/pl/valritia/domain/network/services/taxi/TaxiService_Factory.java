/*
 * Creates TaxiService objects for dependency injection from providers of the HTTP client, the
 * request factory and the response factory. Each get call pulls a value from every provider and
 * constructs a new service. The create method builds the factory from providers, while
 * newTaxiService takes the three dependencies directly and bypasses providers entirely.
 */
package pl.valritia.domain.network.services.taxi;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.valritia.domain.network.core.BackendHttpClient;
import pl.valritia.domain.network.core.RequestFactory;
import pl.valritia.domain.network.core.ResponseFactory;

public final class TaxiService_Factory implements Factory<TaxiService> {
  private final Provider<BackendHttpClient> clientProvider;

  private final Provider<RequestFactory> requestFactoryProvider;

  private final Provider<ResponseFactory> responseFactoryProvider;

  public TaxiService_Factory(Provider<BackendHttpClient> clientProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<ResponseFactory> responseFactoryProvider) {
    this.clientProvider = clientProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.responseFactoryProvider = responseFactoryProvider;
  }

  @Override
  public TaxiService get() {
    // Providers are queried on every call, so whether services share the client and factories
    // depends on each provider's scoping.
    return new TaxiService(clientProvider.get(), requestFactoryProvider.get(), responseFactoryProvider.get());
  }

  public static TaxiService_Factory create(Provider<BackendHttpClient> clientProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<ResponseFactory> responseFactoryProvider) {
    return new TaxiService_Factory(clientProvider, requestFactoryProvider, responseFactoryProvider);
  }

  public static TaxiService newTaxiService(BackendHttpClient client, RequestFactory requestFactory,
      ResponseFactory responseFactory) {
    return new TaxiService(client, requestFactory, responseFactory);
  }
}
