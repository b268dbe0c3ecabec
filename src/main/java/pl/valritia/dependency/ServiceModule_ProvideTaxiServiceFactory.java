/*
 * Dagger factory for the ValriTiaService binding: get() resolves a TaxiService through
 * serviceProvider, gives it to ServiceModule.provideTaxiService and returns the result. Injection
 * points ask for the ValriTiaService type, while the object behind it comes from the TaxiService
 * provider.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.valritia.domain.network.services.taxi.TaxiService;
import pl.valritia.domain.network.services.taxi.ValriTiaService;

/**
 * Binds ValriTiaService to the TaxiService from serviceProvider, passed through the module unchanged.
 */
public final class ServiceModule_ProvideTaxiServiceFactory implements Factory<ValriTiaService> {
  private final ServiceModule module;

  private final Provider<TaxiService> serviceProvider;

  public ServiceModule_ProvideTaxiServiceFactory(ServiceModule module, Provider<TaxiService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ValriTiaService get() {
    // Resolved again on every call; the factory adds no caching of its own.
    return proxyProvideTaxiService(module, serviceProvider.get());
  }

  public static ServiceModule_ProvideTaxiServiceFactory create(ServiceModule module, Provider<TaxiService> serviceProvider) {
    return new ServiceModule_ProvideTaxiServiceFactory(module, serviceProvider);
  }

  public static ValriTiaService proxyProvideTaxiService(ServiceModule instance, TaxiService service) {
    // Throws NullPointerException with the message below if provideTaxiService returns null.
    return Preconditions.<ValriTiaService>checkNotNull(
        instance.provideTaxiService(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
