/*
 * Dagger factory that builds a GuaranteedPriceInteractor from an IGuaranteedPriceService provider.
 * get() asks the provider on every call and builds a new interactor. create() wraps a provider,
 * and newGuaranteedPriceInteractor() takes a service directly.
 */
package pl.valritia.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.valritia.domain.network.services.price.IGuaranteedPriceService;

public final class GuaranteedPriceInteractor_Factory implements Factory<GuaranteedPriceInteractor> {
  private final Provider<IGuaranteedPriceService> serviceProvider;

  public GuaranteedPriceInteractor_Factory(
      Provider<IGuaranteedPriceService> serviceProvider
      ) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GuaranteedPriceInteractor get() {
    return new GuaranteedPriceInteractor(serviceProvider.get());
  }

  public static GuaranteedPriceInteractor_Factory create(
      Provider<IGuaranteedPriceService> serviceProvider
      ) {
    return new GuaranteedPriceInteractor_Factory(serviceProvider);
  }

  public static GuaranteedPriceInteractor newGuaranteedPriceInteractor(
      IGuaranteedPriceService service) {
    return new GuaranteedPriceInteractor(service);
  }
}
