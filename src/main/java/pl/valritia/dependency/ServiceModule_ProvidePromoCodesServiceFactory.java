/*
 * Dagger factory for the IPromoCodesService binding: get() takes a PromoCodesService from
 * serviceProvider, hands it to ServiceModule.providePromoCodesService and returns that method's
 * result. The factory stores no instance, so any scoping or caching comes from whatever wraps it.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.valritia.domain.network.services.promo_codes.IPromoCodesService;
import pl.valritia.domain.network.services.promo_codes.PromoCodesService;

/**
 * Binds IPromoCodesService to the PromoCodesService from serviceProvider, passed through the module unchanged.
 */
public final class ServiceModule_ProvidePromoCodesServiceFactory implements Factory<IPromoCodesService> {
  private final ServiceModule module;

  private final Provider<PromoCodesService> serviceProvider;

  public ServiceModule_ProvidePromoCodesServiceFactory(ServiceModule module, Provider<PromoCodesService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public IPromoCodesService get() {
    // Each call asks the provider again, so whether the service is new each time depends on the
    // provider that was passed in.
    return proxyProvidePromoCodesService(module, serviceProvider.get());
  }

  public static ServiceModule_ProvidePromoCodesServiceFactory create(ServiceModule module, Provider<PromoCodesService> serviceProvider) {
    return new ServiceModule_ProvidePromoCodesServiceFactory(module, serviceProvider);
  }

  public static IPromoCodesService proxyProvidePromoCodesService(ServiceModule instance, PromoCodesService service) {
    // Dagger's null check: a null from the module method throws NullPointerException with this
    // message, so no null service is injected.
    return Preconditions.<IPromoCodesService>checkNotNull(
        instance.providePromoCodesService(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
