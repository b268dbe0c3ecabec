/*
 * Dagger factory that builds a StorageManager from four providers, one for each storage the
 * constructor takes. create() only wraps the providers. newStorageManager builds directly from
 * instances already at hand.
 */
package pl.valritia.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageManager_Factory implements Factory<StorageManager> {
  private final Provider<PaymentStorage> paymentStorageProvider;

  private final Provider<SettingsStorage> settingsStorageProvider;

  private final Provider<OrderStateStorage> orderStateStorageProvider;

  private final Provider<BannerStorage> bannerStorageProvider;

  public StorageManager_Factory(
      Provider<PaymentStorage> paymentStorageProvider,
      Provider<SettingsStorage> settingsStorageProvider,
      Provider<OrderStateStorage> orderStateStorageProvider,
      Provider<BannerStorage> bannerStorageProvider) {
    this.paymentStorageProvider = paymentStorageProvider;
    this.settingsStorageProvider = settingsStorageProvider;
    this.orderStateStorageProvider = orderStateStorageProvider;
    this.bannerStorageProvider = bannerStorageProvider;
  }

  @Override
  public StorageManager get() {
    // Each get() asks every provider again, so whether the storages are shared instances depends
    // on the providers. SettingsStorage itself is marked @Singleton.
    return new StorageManager(
        paymentStorageProvider.get(),
        settingsStorageProvider.get(),
        orderStateStorageProvider.get(),
        bannerStorageProvider.get());
  }

  public static StorageManager_Factory create(
      Provider<PaymentStorage> paymentStorageProvider,
      Provider<SettingsStorage> settingsStorageProvider,
      Provider<OrderStateStorage> orderStateStorageProvider,
      Provider<BannerStorage> bannerStorageProvider) {
    return new StorageManager_Factory(
        paymentStorageProvider,
        settingsStorageProvider,
        orderStateStorageProvider,
        bannerStorageProvider);
  }

  /**
   * settingsStorage is typed as Object and cast back to SettingsStorage below, a class declared
   * without public. Passing any other type fails with a ClassCastException at that cast.
   */
  public static StorageManager newStorageManager(
      PaymentStorage paymentStorage,
      Object settingsStorage,
      OrderStateStorage orderStateStorage,
      BannerStorage bannerStorage) {
    return new StorageManager(
        paymentStorage,
        (pl.valritia.domain.interactor.SettingsStorage) settingsStorage,
        orderStateStorage,
        bannerStorage);
  }
}
