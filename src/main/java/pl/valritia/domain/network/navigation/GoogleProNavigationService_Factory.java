/*
 * Dagger factory for GoogleProNavigationService that keeps one Provider for each of the six
 * constructor dependencies: the request and response factories and the four HTTP clients. create()
 * only stores the providers, and get() resolves each one and constructs a fresh service. Whether
 * clients are shared across services therefore depends on how the providers themselves are bound.
 * newGoogleProNavigationService offers the same construction from dependencies already in hand.
 */
package pl.valritia.domain.network.navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.valritia.domain.network.core.ETAHttpCLient;
import pl.valritia.domain.network.core.MapsProHttpClient;
import pl.valritia.domain.network.core.RequestFactory;
import pl.valritia.domain.network.core.ResponseFactory;
import pl.valritia.domain.network.core.RoutesMatrixHttpClient;
import pl.valritia.domain.network.core.RoutesPreferredHttpClient;

public final class GoogleProNavigationService_Factory implements Factory<GoogleProNavigationService> {
  /**
   * The provider fields are final and set once in the constructor; this factory keeps no other
   * state.
   */
  private final Provider<RequestFactory> requestFactoryProvider;

  private final Provider<ResponseFactory> responseFactoryProvider;

  private final Provider<RoutesPreferredHttpClient> routesPreferredHttpClientProvider;

  private final Provider<MapsProHttpClient> mapsProHttpClientProvider;

  private final Provider<ETAHttpCLient> etaHttpCLientProvider;

  private final Provider<RoutesMatrixHttpClient> matrixHttpCLientProvider;

  public GoogleProNavigationService_Factory(Provider<RequestFactory> requestFactoryProvider,
      Provider<ResponseFactory> responseFactoryProvider,
      Provider<RoutesPreferredHttpClient> routesPreferredHttpClientProvider,
      Provider<MapsProHttpClient> mapsProHttpClientProvider,
      Provider<ETAHttpCLient> etaHttpCLientProvider,
      Provider<RoutesMatrixHttpClient> matrixHttpCLientProvider) {
    this.requestFactoryProvider = requestFactoryProvider;
    this.responseFactoryProvider = responseFactoryProvider;
    this.routesPreferredHttpClientProvider = routesPreferredHttpClientProvider;
    this.mapsProHttpClientProvider = mapsProHttpClientProvider;
    this.etaHttpCLientProvider = etaHttpCLientProvider;
    this.matrixHttpCLientProvider = matrixHttpCLientProvider;
  }

  @Override
  public GoogleProNavigationService get() {
    // Each get() call resolves all six providers in the constructor's order and builds a new
    // service; nothing is cached here.
    return newGoogleProNavigationService(requestFactoryProvider.get(), responseFactoryProvider.get(), routesPreferredHttpClientProvider.get(), mapsProHttpClientProvider.get(), etaHttpCLientProvider.get(), matrixHttpCLientProvider.get());
  }

  /**
   * Static entry point for wiring this factory; it resolves no dependency.
   */
  public static GoogleProNavigationService_Factory create(
      Provider<RequestFactory> requestFactoryProvider,
      Provider<ResponseFactory> responseFactoryProvider,
      Provider<RoutesPreferredHttpClient> routesPreferredHttpClientProvider,
      Provider<MapsProHttpClient> mapsProHttpClientProvider,
      Provider<ETAHttpCLient> etaHttpCLientProvider,
      Provider<RoutesMatrixHttpClient> matrixHttpCLientProvider) {
    return new GoogleProNavigationService_Factory(requestFactoryProvider, responseFactoryProvider, routesPreferredHttpClientProvider, mapsProHttpClientProvider, etaHttpCLientProvider, matrixHttpCLientProvider);
  }

  /**
   * Direct constructor call for when the six dependencies are already resolved, bypassing the
   * providers.
   */
  public static GoogleProNavigationService newGoogleProNavigationService(
      RequestFactory requestFactory, ResponseFactory responseFactory,
      RoutesPreferredHttpClient routesPreferredHttpClient,
      MapsProHttpClient mapsProHttpClient, ETAHttpCLient etaHttpCLient,
      RoutesMatrixHttpClient matrixHttpCLient) {
    return new GoogleProNavigationService(requestFactory, responseFactory, routesPreferredHttpClient, mapsProHttpClient, etaHttpCLient, matrixHttpCLient);
  }
}
