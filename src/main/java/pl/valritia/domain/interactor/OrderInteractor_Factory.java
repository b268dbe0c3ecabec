/*
 * Builds OrderInteractor instances for Dagger from seven providers, one for each constructor
 * argument. get() asks every provider for a value on each call and builds a new interactor from
 * them, so the scoping of each dependency depends on its provider. The static create method builds
 * the factory itself, while newOrderInteractor builds an interactor directly from ready values.
 */
package pl.valritia.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.valritia.domain.legacy.ConfigurationCache;
import pl.valritia.domain.network.services.order.IOrderService;
import pl.valritia.domain.network.services.taxi.ValriTiaService;

public final class OrderInteractor_Factory implements Factory<OrderInteractor> {
  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<IOrderService> serviceProvider;

  private final Provider<ConfigurationCache> configurationCacheProvider;

  private final Provider<OrderStateStorage> orderStateStorageProvider;

  private final Provider<ValriTiaService> taxiServiceProvider;

  private final Provider<PrefsStorage> prefsStorageProvider;

  private final Provider<IWearableInteractor> wearableInteractorProvider;

  /**
   * The providers are only stored here; nothing is resolved until get() is called.
   */
  public OrderInteractor_Factory(
      Provider<StorageManager> storageManagerProvider,
      Provider<IOrderService> serviceProvider,
      Provider<ConfigurationCache> configurationCacheProvider,
      Provider<OrderStateStorage> orderStateStorageProvider,
      Provider<ValriTiaService> taxiServiceProvider,
      Provider<PrefsStorage> prefsStorageProvider,
      Provider<IWearableInteractor> wearableInteractorProvider) {
    this.storageManagerProvider = storageManagerProvider;
    this.serviceProvider = serviceProvider;
    this.configurationCacheProvider = configurationCacheProvider;
    this.orderStateStorageProvider = orderStateStorageProvider;
    this.taxiServiceProvider = taxiServiceProvider;
    this.prefsStorageProvider = prefsStorageProvider;
    this.wearableInteractorProvider = wearableInteractorProvider;
  }

  @Override
  public OrderInteractor get() {
    // The arguments must follow the exact parameter order of OrderInteractor's constructor,
    // because StorageManager comes first there even though the fields list it differently.
    return new OrderInteractor(
        storageManagerProvider.get(),
        serviceProvider.get(),
        configurationCacheProvider.get(),
        orderStateStorageProvider.get(),
        taxiServiceProvider.get(),
        prefsStorageProvider.get(),
        wearableInteractorProvider.get());
  }

  public static OrderInteractor_Factory create(
      Provider<StorageManager> storageManagerProvider,
      Provider<IOrderService> serviceProvider,
      Provider<ConfigurationCache> configurationCacheProvider,
      Provider<OrderStateStorage> orderStateStorageProvider,
      Provider<ValriTiaService> taxiServiceProvider,
      Provider<PrefsStorage> prefsStorageProvider,
      Provider<IWearableInteractor> wearableInteractorProvider) {
    return new OrderInteractor_Factory(
        storageManagerProvider,
        serviceProvider,
        configurationCacheProvider,
        orderStateStorageProvider,
        taxiServiceProvider,
        prefsStorageProvider,
        wearableInteractorProvider);
  }

  /**
   * Bypasses the providers and passes the given instances straight to the constructor in the same
   * order.
   */
  public static OrderInteractor newOrderInteractor(
      StorageManager storageManager,
      IOrderService service,
      ConfigurationCache configurationCache,
      OrderStateStorage orderStateStorage,
      ValriTiaService taxiService,
      PrefsStorage prefsStorage,
      IWearableInteractor wearableInteractor) {
    return new OrderInteractor(
        storageManager,
        service,
        configurationCache,
        orderStateStorage,
        taxiService,
        prefsStorage,
        wearableInteractor);
  }
}
