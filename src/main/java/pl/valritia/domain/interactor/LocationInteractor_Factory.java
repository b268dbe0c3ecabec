/*
 * Dagger factory for LocationInteractor: get() asks the provider for a GeocodedLocationManager on
 * each call and wraps it in a new interactor, while the static methods create the factory from a
 * provider or build an interactor directly from an instance.
 */
package pl.valritia.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationInteractor_Factory implements Factory<LocationInteractor> {
  private final Provider<GeocodedLocationManager> geocodedLocationManagerProvider;

  public LocationInteractor_Factory(
      Provider<GeocodedLocationManager> geocodedLocationManagerProvider) {
    this.geocodedLocationManagerProvider = geocodedLocationManagerProvider;
  }

  @Override
  public LocationInteractor get() {
    return new LocationInteractor(geocodedLocationManagerProvider.get());
  }

  public static LocationInteractor_Factory create(
      Provider<GeocodedLocationManager> geocodedLocationManagerProvider) {
    return new LocationInteractor_Factory(geocodedLocationManagerProvider);
  }

  public static LocationInteractor newLocationInteractor(
      GeocodedLocationManager geocodedLocationManager) {
    return new LocationInteractor(geocodedLocationManager);
  }
}
