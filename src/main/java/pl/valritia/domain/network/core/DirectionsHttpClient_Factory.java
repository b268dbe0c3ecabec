/*
 * Dagger Factory for DirectionsHttpClient that holds one provider per constructor argument. It
 * asks each provider for a fresh value whenever a client is built.
 */
package pl.valritia.domain.network.core;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pl.valritia.domain.interactor.RequestHelper;

public final class DirectionsHttpClient_Factory implements Factory<DirectionsHttpClient> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<RequestHelper> requestHelperProvider;

  /**
   * Both URL and key providers have type String, so only argument order keeps them apart.
   * urlProvider feeds the third constructor parameter and apiKeyProvider the fourth; swapping them
   * still compiles.
   */
  private final Provider<String> urlProvider;

  private final Provider<String> apiKeyProvider;

  public DirectionsHttpClient_Factory(Provider<OkHttpClient> clientProvider,
      Provider<RequestHelper> requestHelperProvider, Provider<String> urlProvider,
      Provider<String> apiKeyProvider) {
    this.clientProvider = clientProvider;
    this.requestHelperProvider = requestHelperProvider;
    this.urlProvider = urlProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  @Override
  public DirectionsHttpClient get() {
    // No caching happens here, so each get returns a new client.
    return new DirectionsHttpClient(clientProvider.get(), requestHelperProvider.get(), urlProvider.get(), apiKeyProvider.get());
  }

  public static DirectionsHttpClient_Factory create(Provider<OkHttpClient> clientProvider,
      Provider<RequestHelper> requestHelperProvider, Provider<String> urlProvider,
      Provider<String> apiKeyProvider) {
    return new DirectionsHttpClient_Factory(clientProvider, requestHelperProvider, urlProvider, apiKeyProvider);
  }

  /**
   * Constructs a client from ready values, skipping the providers.
   */
  public static DirectionsHttpClient newDirectionsHttpClient(OkHttpClient client,
      RequestHelper requestHelper, String url, String apiKey) {
    return new DirectionsHttpClient(client, requestHelper, url, apiKey);
  }
}
