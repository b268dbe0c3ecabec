/*
 * Supplies PassengerAddressService instances for Dagger by holding one Provider per constructor
 * dependency and resolving them only when an instance is requested.
 */
package pl.valritia.domain.network.services.address;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.valritia.domain.network.core.BackendHttpClient;
import pl.valritia.domain.network.core.RequestFactory;
import pl.valritia.domain.network.core.ResponseFactory;

public final class PassengerAddressService_Factory implements Factory<PassengerAddressService> {
  private final Provider<BackendHttpClient> clientProvider;

  private final Provider<RequestFactory> requestFactoryProvider;

  private final Provider<ResponseFactory> responseFactoryProvider;

  public PassengerAddressService_Factory(Provider<BackendHttpClient> clientProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<ResponseFactory> responseFactoryProvider) {
    this.clientProvider = clientProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.responseFactoryProvider = responseFactoryProvider;
  }

  @Override
  public PassengerAddressService get() {
    // Asks every provider for its value on each call, so each get builds a new service whose
    // dependencies are as shared or as fresh as the providers make them.
    return new PassengerAddressService(clientProvider.get(), requestFactoryProvider.get(), responseFactoryProvider.get());
  }

  public static PassengerAddressService_Factory create(Provider<BackendHttpClient> clientProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<ResponseFactory> responseFactoryProvider) {
    // Static entry point that only wraps the three providers; nothing is resolved until get is
    // called.
    return new PassengerAddressService_Factory(clientProvider, requestFactoryProvider, responseFactoryProvider);
  }

  public static PassengerAddressService newPassengerAddressService(BackendHttpClient client,
      RequestFactory requestFactory, ResponseFactory responseFactory) {
    // Builds a service directly from dependencies that are already resolved, without going through
    // any provider.
    return new PassengerAddressService(client, requestFactory, responseFactory);
  }
}
