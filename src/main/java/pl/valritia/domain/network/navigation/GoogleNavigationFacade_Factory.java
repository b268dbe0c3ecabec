/*
 * Builds GoogleNavigationFacade for Dagger from three Provider fields that match the facade's
 * constructor parameters. Each get() pulls one value from every provider and constructs a new
 * facade, so this factory never reuses a facade. The Firebase config is not supplied here because
 * the facade fetches it itself.
 */
package pl.valritia.domain.network.navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.valritia.domain.network.services.navigation.INaviExpertService;

public final class GoogleNavigationFacade_Factory implements Factory<GoogleNavigationFacade> {
  private final Provider<GoogleNavigationService> googleNavigationServiceProvider;

  private final Provider<GoogleProNavigationService> googleProNavigationServiceProvider;

  private final Provider<INaviExpertService> naviExpertServiceProvider;

  public GoogleNavigationFacade_Factory(
      Provider<GoogleNavigationService> googleNavigationServiceProvider,
      Provider<GoogleProNavigationService> googleProNavigationServiceProvider,
      Provider<INaviExpertService> naviExpertServiceProvider) {
    this.googleNavigationServiceProvider = googleNavigationServiceProvider;
    this.googleProNavigationServiceProvider = googleProNavigationServiceProvider;
    this.naviExpertServiceProvider = naviExpertServiceProvider;
  }

  /**
   * The argument order must match the facade constructor: plain Google service, Pro service, then
   * INaviExpertService.
   */
  @Override
  public GoogleNavigationFacade get() {
    return newGoogleNavigationFacade(googleNavigationServiceProvider.get(), googleProNavigationServiceProvider.get(), naviExpertServiceProvider.get());
  }

  /**
   * Static entry point that only stores the providers; nothing is resolved until get() is called.
   */
  public static GoogleNavigationFacade_Factory create(
      Provider<GoogleNavigationService> googleNavigationServiceProvider,
      Provider<GoogleProNavigationService> googleProNavigationServiceProvider,
      Provider<INaviExpertService> naviExpertServiceProvider) {
    return new GoogleNavigationFacade_Factory(googleNavigationServiceProvider, googleProNavigationServiceProvider, naviExpertServiceProvider);
  }

  /**
   * Direct construction path that bypasses the providers, for when the dependencies are already at
   * hand.
   */
  public static GoogleNavigationFacade newGoogleNavigationFacade(
      GoogleNavigationService googleNavigationService,
      GoogleProNavigationService googleProNavigationService, INaviExpertService naviExpertService) {
    return new GoogleNavigationFacade(googleNavigationService, googleProNavigationService, naviExpertService);
  }
}
