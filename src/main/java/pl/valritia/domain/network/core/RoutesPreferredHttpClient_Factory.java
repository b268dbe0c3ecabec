/*
 * Dagger factory for RoutesPreferredHttpClient. It keeps one provider for each constructor
 * argument, and each get() call resolves all four and builds a new client, with no caching. create
 * wraps the providers, and newRoutesPreferredHttpClient builds a client directly from values
 * already resolved.
 */
package pl.valritia.domain.network.core;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pl.valritia.domain.interactor.RequestHelper;

public final class RoutesPreferredHttpClient_Factory implements Factory<RoutesPreferredHttpClient> {
  private final Provider<String> apiKeyProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<RequestHelper> helperProvider;

  public RoutesPreferredHttpClient_Factory(Provider<String> apiKeyProvider,
      Provider<String> baseUrlProvider, Provider<OkHttpClient> clientProvider,
      Provider<RequestHelper> helperProvider) {
    this.apiKeyProvider = apiKeyProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public RoutesPreferredHttpClient get() {
    // The order must match the constructor, key and then URL. baseUrlProvider feeds the
    // constructor's routesPreferredUrl, and since both are Strings a swap would not be caught at
    // compile time.
    return newRoutesPreferredHttpClient(apiKeyProvider.get(), baseUrlProvider.get(), clientProvider.get(), helperProvider.get());
  }

  public static RoutesPreferredHttpClient_Factory create(Provider<String> apiKeyProvider,
      Provider<String> baseUrlProvider, Provider<OkHttpClient> clientProvider,
      Provider<RequestHelper> helperProvider) {
    return new RoutesPreferredHttpClient_Factory(apiKeyProvider, baseUrlProvider, clientProvider, helperProvider);
  }

  public static RoutesPreferredHttpClient newRoutesPreferredHttpClient(String apiKey,
      String baseUrl, OkHttpClient okHttpClient, RequestHelper requestHelper) {
    return new RoutesPreferredHttpClient(apiKey, baseUrl, okHttpClient, requestHelper);
  }
}
