/*
 * A Dagger Factory that builds a ZoneService from three Providers. get() reads each Provider on
 * every call and returns a new ZoneService each time, so whether the collaborators are shared
 * depends only on the Providers supplied. create() wraps the Providers, and newZoneService builds
 * from ready instances without any Provider lookup.
 */
package pl.valritia.domain.network.services.zone;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.valritia.domain.network.core.BackendHttpClient;
import pl.valritia.domain.network.core.RequestFactory;
import pl.valritia.domain.network.core.ResponseFactory;

public final class ZoneService_Factory implements Factory<ZoneService> {
  private final Provider<BackendHttpClient> clientProvider;

  private final Provider<RequestFactory> requestFactoryProvider;

  private final Provider<ResponseFactory> responseFactoryProvider;

  public ZoneService_Factory(
      Provider<BackendHttpClient> clientProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<ResponseFactory> responseFactoryProvider) {
    this.clientProvider = clientProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.responseFactoryProvider = responseFactoryProvider;
  }

  @Override
  public ZoneService get() {
    // A new ZoneService is constructed on every call, even when the Providers return the same
    // collaborators.
    return new ZoneService(
        clientProvider.get(), requestFactoryProvider.get(), responseFactoryProvider.get());
  }

  public static ZoneService_Factory create(
      Provider<BackendHttpClient> clientProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<ResponseFactory> responseFactoryProvider) {
    return new ZoneService_Factory(clientProvider, requestFactoryProvider, responseFactoryProvider);
  }

  public static ZoneService newZoneService(
      BackendHttpClient client, RequestFactory requestFactory, ResponseFactory responseFactory) {
    // Produces the same result as get() when given the values the Providers would supply.
    return new ZoneService(client, requestFactory, responseFactory);
  }
}
