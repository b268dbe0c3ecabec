/*
 * Dagger factory for GeocodedLocationManager that holds providers for the context, the location
 * wrapper and the navigation interactor. get() takes one value from each provider and calls the
 * constructor, which registers the manager for location updates right away if a location
 * permission is held. Every get() call builds a new manager, because this factory caches nothing
 * itself. create() builds the factory from providers.
 */
package pl.valritia.domain.interactor;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.valritia.location.ValriTiaLocationWrapper;

public final class GeocodedLocationManager_Factory implements Factory<GeocodedLocationManager> {
  private final Provider<Context> contextProvider;
  private final Provider<ValriTiaLocationWrapper> valriTiaLocationWrapperProvider;
  private final Provider<INavigationInteractor> navigationInteractorProvider;

  public GeocodedLocationManager_Factory(
      Provider<Context> contextProvider, 
      Provider<ValriTiaLocationWrapper> valriTiaLocationWrapperProvider, 
      Provider<INavigationInteractor> navigationInteractorProvider
      ) {
    this.contextProvider = contextProvider;
    this.valriTiaLocationWrapperProvider = valriTiaLocationWrapperProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
  }

  @Override
  public GeocodedLocationManager get() {
    return new GeocodedLocationManager(contextProvider.get(), valriTiaLocationWrapperProvider.get(), navigationInteractorProvider.get());
  }

  public static GeocodedLocationManager_Factory create(
      Provider<Context> contextProvider, 
      Provider<ValriTiaLocationWrapper> valriTiaLocationWrapperProvider, 
      Provider<INavigationInteractor> navigationInteractorProvider
      ) {
    return new GeocodedLocationManager_Factory(contextProvider, valriTiaLocationWrapperProvider, navigationInteractorProvider);
  }

  public static GeocodedLocationManager newGeocodedLocationManager(
      Context context, 
      ValriTiaLocationWrapper serviceWrapper, 
      INavigationInteractor navigationInteractor) {
    // Builds from dependencies the caller already holds, without providers. The constructor's
    // permission check and listener registration run here too.
    return new GeocodedLocationManager(context, serviceWrapper, navigationInteractor);
  }
}
