/*
 * Dagger factory for the IZoneService binding: get() takes a ZoneService from serviceProvider,
 * passes it to ServiceModule.provideZoneService and returns the result. No state is kept beyond
 * the module and the provider, so every call repeats the lookup.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.valritia.domain.network.services.zone.IZoneService;
import pl.valritia.domain.network.services.zone.ZoneService;

/**
 * Binds IZoneService to the ZoneService from serviceProvider, passed through the module unchanged.
 */
public final class ServiceModule_ProvideZoneServiceFactory implements Factory<IZoneService> {
  private final ServiceModule module;

  private final Provider<ZoneService> serviceProvider;

  public ServiceModule_ProvideZoneServiceFactory(ServiceModule module, Provider<ZoneService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public IZoneService get() {
    // Each call asks serviceProvider again; whether the ZoneService is shared depends on that
    // provider.
    return proxyProvideZoneService(module, serviceProvider.get());
  }

  public static ServiceModule_ProvideZoneServiceFactory create(ServiceModule module, Provider<ZoneService> serviceProvider) {
    return new ServiceModule_ProvideZoneServiceFactory(module, serviceProvider);
  }

  public static IZoneService proxyProvideZoneService(ServiceModule instance, ZoneService service) {
    // NullPointerException with this message if provideZoneService returns null.
    return Preconditions.<IZoneService>checkNotNull(
        instance.provideZoneService(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
