/*
 * Supplies NaviExpertService instances to Dagger. It holds one Provider per constructor
 * dependency, and each get() pulls a value from every provider and passes them to the constructor.
 * Static helpers build the factory from providers, or construct the service directly from ready
 * values.
 */
package pl.valritia.domain.network.services.navigation;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.valritia.domain.network.core.NaviexpertHttpClient;
import pl.valritia.domain.network.core.RequestFactory;
import pl.valritia.domain.network.core.ResponseFactory;

public final class NaviExpertService_Factory implements Factory<NaviExpertService> {
  private final Provider<PlacesClient> placesClientProvider;

  private final Provider<RequestFactory> requestFactoryProvider;

  private final Provider<ResponseFactory> responseFactoryProvider;

  private final Provider<NaviexpertHttpClient> naviexpertHttpClientProvider;

  public NaviExpertService_Factory(Provider<PlacesClient> placesClientProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<ResponseFactory> responseFactoryProvider,
      Provider<NaviexpertHttpClient> naviexpertHttpClientProvider) {
    this.placesClientProvider = placesClientProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.responseFactoryProvider = responseFactoryProvider;
    this.naviexpertHttpClientProvider = naviexpertHttpClientProvider;
  }

  @Override
  public NaviExpertService get() {
    // Each call makes a new service; whether its dependencies are shared between services depends
    // on what each Provider returns.
    return new NaviExpertService(placesClientProvider.get(), requestFactoryProvider.get(), responseFactoryProvider.get(), naviexpertHttpClientProvider.get());
  }

  /**
   * Only stores the providers; no dependency is requested until get() is called.
   */
  public static NaviExpertService_Factory create(Provider<PlacesClient> placesClientProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<ResponseFactory> responseFactoryProvider,
      Provider<NaviexpertHttpClient> naviexpertHttpClientProvider) {
    return new NaviExpertService_Factory(placesClientProvider, requestFactoryProvider, responseFactoryProvider, naviexpertHttpClientProvider);
  }

  /**
   * Bypasses the providers entirely; the arguments go to the constructor in the same order as its
   * parameters.
   */
  public static NaviExpertService newNaviExpertService(PlacesClient placesClient,
      RequestFactory requestFactory, ResponseFactory responseFactory,
      NaviexpertHttpClient naviexpertHttpClient) {
    return new NaviExpertService(placesClient, requestFactory, responseFactory, naviexpertHttpClient);
  }
}
