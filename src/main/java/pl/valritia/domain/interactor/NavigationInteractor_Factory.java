/*
 * Creates NavigationInteractor objects for Dagger from three providers. Each provider is resolved
 * only when get is called, so every call builds a new interactor. create wraps providers in a new
 * factory, and newNavigationInteractor builds directly from ready values.
 */
package pl.valritia.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.valritia.domain.network.services.navigation.INaviExpertService;
import pl.valritia.domain.network.services.navigation.INavigationService;

public final class NavigationInteractor_Factory implements Factory<NavigationInteractor> {
  private final Provider<INaviExpertService> naviExpertServiceProvider;

  private final Provider<NavigationStorage> navigationStorageProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  public NavigationInteractor_Factory(Provider<INaviExpertService> naviExpertServiceProvider,
      Provider<NavigationStorage> navigationStorageProvider,
      Provider<INavigationService> navigationServiceProvider) {
    this.naviExpertServiceProvider = naviExpertServiceProvider;
    this.navigationStorageProvider = navigationStorageProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  @Override
  public NavigationInteractor get() {
    // Arguments follow the constructor's order: the NaviExpert service, the route storage, then
    // the navigation service.
    return new NavigationInteractor(naviExpertServiceProvider.get(), navigationStorageProvider.get(), navigationServiceProvider.get());
  }

  public static NavigationInteractor_Factory create(
      Provider<INaviExpertService> naviExpertServiceProvider,
      Provider<NavigationStorage> navigationStorageProvider,
      Provider<INavigationService> navigationServiceProvider) {
    return new NavigationInteractor_Factory(naviExpertServiceProvider, navigationStorageProvider, navigationServiceProvider);
  }

  public static NavigationInteractor newNavigationInteractor(INaviExpertService naviExpertService,
      NavigationStorage navigationStorage, INavigationService navigationService) {
    return new NavigationInteractor(naviExpertService, navigationStorage, navigationService);
  }
}
