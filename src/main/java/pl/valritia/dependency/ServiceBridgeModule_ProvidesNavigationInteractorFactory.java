/*
 * Supplies an INavigationService by pulling a GoogleNavigationFacade from its provider and passing
 * it to ServiceBridgeModule.providesNavigationInteractor. The container calls get(). The static
 * create and proxy methods let code build the factory or call the module method directly. The
 * proxy turns a null result into a NullPointerException that carries the given message.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.valritia.domain.network.navigation.GoogleNavigationFacade;
import pl.valritia.domain.network.services.navigation.INavigationService;

public final class ServiceBridgeModule_ProvidesNavigationInteractorFactory
    implements Factory<INavigationService> {
  private final ServiceBridgeModule module;

  private final Provider<GoogleNavigationFacade> facadeProvider;

  public ServiceBridgeModule_ProvidesNavigationInteractorFactory(
      ServiceBridgeModule module, Provider<GoogleNavigationFacade> facadeProvider) {
    this.module = module;
    this.facadeProvider = facadeProvider;
  }

  @Override
  public INavigationService get() {
    // A facade is requested from the provider on each call, so whether one facade is shared
    // depends on the provider passed in, not on this factory.
    return proxyProvidesNavigationInteractor(module, facadeProvider.get());
  }

  public static ServiceBridgeModule_ProvidesNavigationInteractorFactory create(
      ServiceBridgeModule module, Provider<GoogleNavigationFacade> facadeProvider) {
    return new ServiceBridgeModule_ProvidesNavigationInteractorFactory(module, facadeProvider);
  }

  public static INavigationService proxyProvidesNavigationInteractor(
      ServiceBridgeModule instance, GoogleNavigationFacade facade) {
    return Preconditions.<INavigationService>checkNotNull(
        instance.providesNavigationInteractor(facade),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
