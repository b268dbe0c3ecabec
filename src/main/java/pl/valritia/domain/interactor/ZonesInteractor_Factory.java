/*
 * Dagger factory for ZonesInteractor that holds one provider per constructor argument and asks
 * both for a value on every get, building a new interactor each time.
 */
package pl.valritia.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.valritia.domain.network.services.zone.IZoneService;

public final class ZonesInteractor_Factory implements Factory<ZonesInteractor> {
  private final Provider<IZoneService> zoneServiceProvider;

  private final Provider<ZoneConfigStorage> zoneConfigStorageProvider;

  public ZonesInteractor_Factory(Provider<IZoneService> zoneServiceProvider,
      Provider<ZoneConfigStorage> zoneConfigStorageProvider) {
    this.zoneServiceProvider = zoneServiceProvider;
    this.zoneConfigStorageProvider = zoneConfigStorageProvider;
  }

  @Override
  public ZonesInteractor get() {
    return newZonesInteractor(zoneServiceProvider.get(), zoneConfigStorageProvider.get());
  }

  /**
   * create only stores the providers; no dependency is requested until get is called.
   */
  public static ZonesInteractor_Factory create(Provider<IZoneService> zoneServiceProvider,
      Provider<ZoneConfigStorage> zoneConfigStorageProvider) {
    return new ZonesInteractor_Factory(zoneServiceProvider, zoneConfigStorageProvider);
  }

  /**
   * Static entry for building an interactor from ready dependencies without going through
   * providers.
   */
  public static ZonesInteractor newZonesInteractor(IZoneService zoneService,
      ZoneConfigStorage zoneConfigStorage) {
    return new ZonesInteractor(zoneService, zoneConfigStorage);
  }
}
