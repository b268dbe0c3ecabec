/*
 * Turns a NaviExpertService into the INaviExpertService binding. get() pulls the concrete service
 * from its provider and lets the static proxy call ServiceModule.provideNavigationService on it.
 * The proxy enforces a non-null result with NullPointerException.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.valritia.domain.network.services.navigation.INaviExpertService;
import pl.valritia.domain.network.services.navigation.NaviExpertService;

public final class ServiceModule_ProvideNavigationServiceFactory
    implements Factory<INaviExpertService> {
  private final ServiceModule module;

  private final Provider<NaviExpertService> serviceProvider;

  public ServiceModule_ProvideNavigationServiceFactory(
      ServiceModule module, Provider<NaviExpertService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public INaviExpertService get() {
    return proxyProvideNavigationService(module, serviceProvider.get());
  }

  public static ServiceModule_ProvideNavigationServiceFactory create(
      ServiceModule module, Provider<NaviExpertService> serviceProvider) {
    return new ServiceModule_ProvideNavigationServiceFactory(module, serviceProvider);
  }

  /**
   * Despite the method name, this handles INaviExpertService; the INavigationService binding goes
   * through ServiceBridgeModule_ProvidesNavigationInteractorFactory with a GoogleNavigationFacade
   * instead.
   */
  public static INaviExpertService proxyProvideNavigationService(
      ServiceModule instance, NaviExpertService service) {
    return Preconditions.<INaviExpertService>checkNotNull(
        instance.provideNavigationService(service),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
