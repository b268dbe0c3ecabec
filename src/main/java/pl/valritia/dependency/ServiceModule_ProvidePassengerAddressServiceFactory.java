/*
 * Makes IPassengerAddressService available through Factory.get(). On each call a
 * PassengerAddressService is drawn from serviceProvider and given, with the module, to the static
 * proxy. The proxy calls providePassengerAddressService and returns that object typed as the
 * interface.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.valritia.domain.network.services.address.IPassengerAddressService;
import pl.valritia.domain.network.services.address.PassengerAddressService;

public final class ServiceModule_ProvidePassengerAddressServiceFactory
    implements Factory<IPassengerAddressService> {
  private final ServiceModule module;

  private final Provider<PassengerAddressService> serviceProvider;

  public ServiceModule_ProvidePassengerAddressServiceFactory(
      ServiceModule module, Provider<PassengerAddressService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public IPassengerAddressService get() {
    return proxyProvidePassengerAddressService(module, serviceProvider.get());
  }

  public static ServiceModule_ProvidePassengerAddressServiceFactory create(
      ServiceModule module, Provider<PassengerAddressService> serviceProvider) {
    return new ServiceModule_ProvidePassengerAddressServiceFactory(module, serviceProvider);
  }

  /**
   * Being static, this lets the module method be called directly when an instance is at hand; the
   * checkNotNull wrapper turns a null return into NullPointerException with the given message
   * instead of passing null on.
   */
  public static IPassengerAddressService proxyProvidePassengerAddressService(
      ServiceModule instance, PassengerAddressService service) {
    return Preconditions.<IPassengerAddressService>checkNotNull(
        instance.providePassengerAddressService(service),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
