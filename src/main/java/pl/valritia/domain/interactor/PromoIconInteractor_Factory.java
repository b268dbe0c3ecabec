/*
 * Dagger Factory that creates a new PromoIconInteractor on every get(), taking the icon storage,
 * the icon service and the user interactor from their providers in constructor order. create()
 * captures the three providers. newPromoIconInteractor() constructs from given instances.
 */
package pl.valritia.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.valritia.domain.network.services.promo_icon.IPromoIconService;

public final class PromoIconInteractor_Factory implements Factory<PromoIconInteractor> {
  private final Provider<PromoIconStorage> promoIconStorageProvider;

  private final Provider<IPromoIconService> promoIconServiceProvider;

  private final Provider<IUserInteractor> userInteractorProvider;

  public PromoIconInteractor_Factory(Provider<PromoIconStorage> promoIconStorageProvider,
      Provider<IPromoIconService> promoIconServiceProvider,
      Provider<IUserInteractor> userInteractorProvider) {
    this.promoIconStorageProvider = promoIconStorageProvider;
    this.promoIconServiceProvider = promoIconServiceProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public PromoIconInteractor get() {
    // PromoIconStorage is annotated @Singleton. When its provider honours that scope, every
    // interactor built here shares one icon cache, one loading flag and one last-check time.
    return new PromoIconInteractor(promoIconStorageProvider.get(), promoIconServiceProvider.get(), userInteractorProvider.get());
  }

  public static PromoIconInteractor_Factory create(
      Provider<PromoIconStorage> promoIconStorageProvider,
      Provider<IPromoIconService> promoIconServiceProvider,
      Provider<IUserInteractor> userInteractorProvider) {
    return new PromoIconInteractor_Factory(promoIconStorageProvider, promoIconServiceProvider, userInteractorProvider);
  }

  public static PromoIconInteractor newPromoIconInteractor(PromoIconStorage promoIconStorage,
      IPromoIconService promoIconService, IUserInteractor userInteractor) {
    return new PromoIconInteractor(promoIconStorage, promoIconService, userInteractor);
  }
}
