/*
 * Dagger factory for PassengerAddressInteractor that holds providers for the address service and
 * the location cache.
 */
package pl.valritia.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.valritia.domain.legacy.MyLocationCache;
import pl.valritia.domain.network.services.address.IPassengerAddressService;

public final class PassengerAddressInteractor_Factory implements Factory<PassengerAddressInteractor> {
  private final Provider<IPassengerAddressService> serviceProvider;

  private final Provider<MyLocationCache> cacheProvider;

  public PassengerAddressInteractor_Factory(
      Provider<IPassengerAddressService> serviceProvider, Provider<MyLocationCache> cacheProvider) {
    this.serviceProvider = serviceProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public PassengerAddressInteractor get() {
    // Asks each provider on every call, so each interactor gets whatever instances those providers
    // supply at that moment.
    return new PassengerAddressInteractor(serviceProvider.get(), cacheProvider.get());
  }

  public static PassengerAddressInteractor_Factory create(
      Provider<IPassengerAddressService> serviceProvider, Provider<MyLocationCache> cacheProvider) {
    // Each call makes a new factory over the given providers.
    return new PassengerAddressInteractor_Factory(serviceProvider, cacheProvider);
  }

  public static PassengerAddressInteractor newPassengerAddressInteractor(
      IPassengerAddressService service, MyLocationCache cache) {
    // Builds directly from ready dependencies, skipping the providers.
    return new PassengerAddressInteractor(service, cache);
  }
}
