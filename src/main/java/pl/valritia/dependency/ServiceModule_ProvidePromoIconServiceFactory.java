/*
 * Dagger factory for the IPromoIconService binding. Each get() obtains a PromoIconService from
 * serviceProvider, passes it to ServiceModule.providePromoIconService and returns what that method
 * gives back. Nothing is kept between calls, so scoping depends on how this factory is wrapped.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.valritia.domain.network.services.promo_icon.IPromoIconService;
import pl.valritia.domain.network.services.promo_icon.PromoIconService;

/**
 * Binds IPromoIconService to the PromoIconService from serviceProvider, passed through the module unchanged.
 */
public final class ServiceModule_ProvidePromoIconServiceFactory implements Factory<IPromoIconService> {
  private final ServiceModule module;

  private final Provider<PromoIconService> serviceProvider;

  public ServiceModule_ProvidePromoIconServiceFactory(ServiceModule module, Provider<PromoIconService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public IPromoIconService get() {
    return proxyProvidePromoIconService(module, serviceProvider.get());
  }

  /**
   * Same as the public constructor; both only store the module and the provider.
   */
  public static ServiceModule_ProvidePromoIconServiceFactory create(ServiceModule module, Provider<PromoIconService> serviceProvider) {
    return new ServiceModule_ProvidePromoIconServiceFactory(module, serviceProvider);
  }

  public static IPromoIconService proxyProvidePromoIconService(ServiceModule instance, PromoIconService service) {
    // A null from providePromoIconService becomes a NullPointerException carrying this message
    // instead of a null service.
    return Preconditions.<IPromoIconService>checkNotNull(
        instance.providePromoIconService(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
