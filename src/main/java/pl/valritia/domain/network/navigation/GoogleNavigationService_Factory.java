/*
 * Dagger factory for GoogleNavigationService holding one Provider per constructor argument: the
 * Places client, the directions HTTP client and the response factory. Each get() resolves all
 * three providers and constructs a new service instance.
 */
package pl.valritia.domain.network.navigation;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.valritia.domain.network.core.DirectionsHttpClient;
import pl.valritia.domain.network.core.ResponseFactory;

public final class GoogleNavigationService_Factory implements Factory<GoogleNavigationService> {
  private final Provider<PlacesClient> placesClientProvider;

  private final Provider<DirectionsHttpClient> directionsHttpClientProvider;

  private final Provider<ResponseFactory> responseFactoryProvider;

  public GoogleNavigationService_Factory(Provider<PlacesClient> placesClientProvider,
      Provider<DirectionsHttpClient> directionsHttpClientProvider,
      Provider<ResponseFactory> responseFactoryProvider) {
    this.placesClientProvider = placesClientProvider;
    this.directionsHttpClientProvider = directionsHttpClientProvider;
    this.responseFactoryProvider = responseFactoryProvider;
  }

  @Override
  public GoogleNavigationService get() {
    // The provider order must stay aligned with the constructor's placesClient,
    // directionsHttpClient, responseFactory parameters.
    return newGoogleNavigationService(placesClientProvider.get(), directionsHttpClientProvider.get(), responseFactoryProvider.get());
  }

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public static GoogleNavigationService_Factory create(
      Provider<PlacesClient> placesClientProvider,
      Provider<DirectionsHttpClient> directionsHttpClientProvider,
      Provider<ResponseFactory> responseFactoryProvider) {
    return new GoogleNavigationService_Factory(placesClientProvider, directionsHttpClientProvider, responseFactoryProvider);
  }

  /**
   * Builds the service directly from ready dependencies without going through any Provider.
   */
  public static GoogleNavigationService newGoogleNavigationService(
      PlacesClient placesClient, DirectionsHttpClient directionsHttpClient,
      ResponseFactory responseFactory) {
    return new GoogleNavigationService(placesClient, directionsHttpClient, responseFactory);
  }
}
