/*
 * Supplies IGuaranteedPriceService to the container. get() obtains a GuaranteedPriceService from
 * its provider and passes it through ServiceModule.provideGuaranteedPriceService, which returns it
 * unchanged as the interface type. The static proxy wraps that call in a non-null check, so a null
 * service fails at once with NullPointerException. create() and the constructor take the same two
 * arguments and keep both for every later get().
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.valritia.domain.network.services.price.GuaranteedPriceService;
import pl.valritia.domain.network.services.price.IGuaranteedPriceService;

public final class ServiceModule_ProvideGuaranteedPriceServiceFactory
    implements Factory<IGuaranteedPriceService> {
  private final ServiceModule module;

  private final Provider<GuaranteedPriceService> serviceProvider;

  public ServiceModule_ProvideGuaranteedPriceServiceFactory(
      ServiceModule module, Provider<GuaranteedPriceService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public IGuaranteedPriceService get() {
    return proxyProvideGuaranteedPriceService(module, serviceProvider.get());
  }

  public static ServiceModule_ProvideGuaranteedPriceServiceFactory create(
      ServiceModule module, Provider<GuaranteedPriceService> serviceProvider) {
    return new ServiceModule_ProvideGuaranteedPriceServiceFactory(module, serviceProvider);
  }

  public static IGuaranteedPriceService proxyProvideGuaranteedPriceService(
      ServiceModule instance, GuaranteedPriceService service) {
    return Preconditions.<IGuaranteedPriceService>checkNotNull(
        instance.provideGuaranteedPriceService(service),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
