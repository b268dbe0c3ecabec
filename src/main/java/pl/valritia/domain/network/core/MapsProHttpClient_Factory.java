/*
 * Dagger Factory for MapsProHttpClient that holds providers for the API key, the URL, the
 * OkHttpClient and the RequestHelper, in the same order as the constructor.
 */
package pl.valritia.domain.network.core;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pl.valritia.domain.interactor.RequestHelper;

public final class MapsProHttpClient_Factory implements Factory<MapsProHttpClient> {
  /**
   * The key and URL providers share the type String, and only their position tells them apart.
   * Swapping them would compile yet build the wrong URL.
   */
  private final Provider<String> apiKeyProvider;

  private final Provider<String> urlProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<RequestHelper> requestHelperProvider;

  public MapsProHttpClient_Factory(Provider<String> apiKeyProvider, Provider<String> urlProvider,
      Provider<OkHttpClient> clientProvider, Provider<RequestHelper> requestHelperProvider) {
    this.apiKeyProvider = apiKeyProvider;
    this.urlProvider = urlProvider;
    this.clientProvider = clientProvider;
    this.requestHelperProvider = requestHelperProvider;
  }

  @Override
  public MapsProHttpClient get() {
    // A new client is built on every get, with fresh values from each provider.
    return new MapsProHttpClient(apiKeyProvider.get(), urlProvider.get(), clientProvider.get(), requestHelperProvider.get());
  }

  public static MapsProHttpClient_Factory create(Provider<String> apiKeyProvider,
      Provider<String> urlProvider, Provider<OkHttpClient> clientProvider,
      Provider<RequestHelper> requestHelperProvider) {
    return new MapsProHttpClient_Factory(apiKeyProvider, urlProvider, clientProvider, requestHelperProvider);
  }

  /**
   * Builds a client from ready values, without the providers.
   */
  public static MapsProHttpClient newMapsProHttpClient(String apiKey, String url,
      OkHttpClient client, RequestHelper requestHelper) {
    return new MapsProHttpClient(apiKey, url, client, requestHelper);
  }
}
