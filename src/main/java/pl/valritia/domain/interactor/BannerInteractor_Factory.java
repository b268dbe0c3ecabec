/*
 * Dagger Factory that builds a new BannerInteractor on every get(), with BannerStorage and
 * IPaymentInteractor taken from its Providers at that moment. create wraps the providers, and
 * newBannerInteractor builds from ready instances.
 */
package pl.valritia.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerInteractor_Factory implements Factory<BannerInteractor> {
  private final Provider<BannerStorage> bannerStorageProvider;

  private final Provider<IPaymentInteractor> paymentInteractorProvider;

  public BannerInteractor_Factory(Provider<BannerStorage> bannerStorageProvider,
      Provider<IPaymentInteractor> paymentInteractorProvider) {
    this.bannerStorageProvider = bannerStorageProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
  }

  @Override
  public BannerInteractor get() {
    // Both providers are asked on each call, and this class keeps no instance.
    return newBannerInteractor(bannerStorageProvider.get(), paymentInteractorProvider.get());
  }

  public static BannerInteractor_Factory create(Provider<BannerStorage> bannerStorageProvider,
      Provider<IPaymentInteractor> paymentInteractorProvider) {
    return new BannerInteractor_Factory(bannerStorageProvider, paymentInteractorProvider);
  }

  public static BannerInteractor newBannerInteractor(BannerStorage bannerStorage,
      IPaymentInteractor paymentInteractor) {
    return new BannerInteractor(bannerStorage, paymentInteractor);
  }
}
