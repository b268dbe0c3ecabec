/*
 * Supplies LoginInteractor objects to Dagger from twelve providers, one for each constructor
 * argument. The constructor only stores the providers, and every get call asks each provider for a
 * value and passes the results, by position, into a new LoginInteractor. create wraps a set of
 * providers in a new factory. newLoginInteractor skips providers and builds an interactor from
 * values the caller already has. Both construction paths must list arguments in the constructor's
 * parameter order.
 */
package pl.valritia.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.valritia.domain.network.services.login.LoginService;

public final class LoginInteractor_Factory implements Factory<LoginInteractor> {
  /**
   * Providers are held instead of resolved values, so no dependency is created until get runs.
   * Whether a provider hands back a shared or a new object on each call is up to that provider.
   */
  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<PaymentInteractor> paymentInteractorProvider;

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<PromoCodesInteractor> promoCodesInteractorProvider;

  private final Provider<TaxiInteractor> taxiInteractorProvider;

  private final Provider<OrderInteractor> orderInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<ZonesInteractor> zonesInteractorProvider;

  private final Provider<INavigationInteractor> navigationInteractorProvider;

  private final Provider<SettingsStorage> settingsStorageProvider;

  private final Provider<PrefsStorage> prefsStorageProvider;

  /**
   * Only stores references. No provider is called here and no argument is checked for null, so a
   * missing provider shows up only when get runs.
   */
  public LoginInteractor_Factory(Provider<StorageManager> storageManagerProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<PromoCodesInteractor> promoCodesInteractorProvider,
      Provider<TaxiInteractor> taxiInteractorProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<ZonesInteractor> zonesInteractorProvider,
      Provider<INavigationInteractor> navigationInteractorProvider,
      Provider<SettingsStorage> settingsStorageProvider,
      Provider<PrefsStorage> prefsStorageProvider) {
    this.storageManagerProvider = storageManagerProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.promoCodesInteractorProvider = promoCodesInteractorProvider;
    this.taxiInteractorProvider = taxiInteractorProvider;
    this.orderInteractorProvider = orderInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.zonesInteractorProvider = zonesInteractorProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.settingsStorageProvider = settingsStorageProvider;
    this.prefsStorageProvider = prefsStorageProvider;
  }

  /**
   * Calls every provider once per invocation, in field order, and returns a new LoginInteractor
   * each time. Nothing is cached here, so two calls produce two distinct interactors, even if some
   * of their dependencies are shared.
   */
  @Override
  public LoginInteractor get() {
    return new LoginInteractor(storageManagerProvider.get(), paymentInteractorProvider.get(), loginServiceProvider.get(), promoCodesInteractorProvider.get(), taxiInteractorProvider.get(), orderInteractorProvider.get(), userInteractorProvider.get(), locationInteractorProvider.get(), zonesInteractorProvider.get(), navigationInteractorProvider.get(), settingsStorageProvider.get(), prefsStorageProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike NavigationStorage_Factory, which hands out one
   * shared instance.
   */
  public static LoginInteractor_Factory create(Provider<StorageManager> storageManagerProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<PromoCodesInteractor> promoCodesInteractorProvider,
      Provider<TaxiInteractor> taxiInteractorProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<ZonesInteractor> zonesInteractorProvider,
      Provider<INavigationInteractor> navigationInteractorProvider,
      Provider<SettingsStorage> settingsStorageProvider,
      Provider<PrefsStorage> prefsStorageProvider) {
    return new LoginInteractor_Factory(storageManagerProvider, paymentInteractorProvider, loginServiceProvider, promoCodesInteractorProvider, taxiInteractorProvider, orderInteractorProvider, userInteractorProvider, locationInteractorProvider, zonesInteractorProvider, navigationInteractorProvider, settingsStorageProvider, prefsStorageProvider);
  }

  /**
   * settingsStorage is typed Object and cast to SettingsStorage when the interactor is built, so
   * passing a value of any other type fails there with ClassCastException.
   */
  public static LoginInteractor newLoginInteractor(StorageManager storageManager,
      PaymentInteractor paymentInteractor, LoginService loginService,
      PromoCodesInteractor promoCodesInteractor, TaxiInteractor taxiInteractor,
      OrderInteractor orderInteractor, UserInteractor userInteractor,
      LocationInteractor locationInteractor, ZonesInteractor zonesInteractor,
      INavigationInteractor navigationInteractor, Object settingsStorage,
      PrefsStorage prefsStorage) {
    return new LoginInteractor(storageManager, paymentInteractor, loginService, promoCodesInteractor, taxiInteractor, orderInteractor, userInteractor, locationInteractor, zonesInteractor, navigationInteractor, (SettingsStorage) settingsStorage, prefsStorage);
  }
}
