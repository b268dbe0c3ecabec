/*
 * Dagger Factory that builds a new PromoCodesInteractor on every get(). At that moment it resolves
 * the four dependencies, the promo-code service, taxi service, storage manager and order state
 * storage, from their providers. create() only stores the providers. newPromoCodesInteractor()
 * takes ready instances and bypasses the providers.
 */
package pl.valritia.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.valritia.domain.network.services.promo_codes.IPromoCodesService;
import pl.valritia.domain.network.services.taxi.ValriTiaService;

public final class PromoCodesInteractor_Factory implements Factory<PromoCodesInteractor> {
  private final Provider<IPromoCodesService> serviceProvider;

  private final Provider<ValriTiaService> taxiServiceProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<OrderStateStorage> orderStateStorageProvider;

  public PromoCodesInteractor_Factory(Provider<IPromoCodesService> serviceProvider,
      Provider<ValriTiaService> taxiServiceProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<OrderStateStorage> orderStateStorageProvider) {
    this.serviceProvider = serviceProvider;
    this.taxiServiceProvider = taxiServiceProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.orderStateStorageProvider = orderStateStorageProvider;
  }

  @Override
  public PromoCodesInteractor get() {
    // Every provider is queried on each get(), so whether interactors share a dependency depends
    // on how that provider is scoped. The argument order must match the constructor.
    return new PromoCodesInteractor(serviceProvider.get(), taxiServiceProvider.get(), storageManagerProvider.get(), orderStateStorageProvider.get());
  }

  public static PromoCodesInteractor_Factory create(
      Provider<IPromoCodesService> serviceProvider, Provider<ValriTiaService> taxiServiceProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<OrderStateStorage> orderStateStorageProvider) {
    return new PromoCodesInteractor_Factory(serviceProvider, taxiServiceProvider, storageManagerProvider, orderStateStorageProvider);
  }

  public static PromoCodesInteractor newPromoCodesInteractor(IPromoCodesService service,
      ValriTiaService taxiService, StorageManager storageManager,
      OrderStateStorage orderStateStorage) {
    return new PromoCodesInteractor(service, taxiService, storageManager, orderStateStorage);
  }
}
