/*
 * Dagger Factory for ETAHttpCLient that keeps one provider per constructor argument, in the
 * constructor's order: API key, URL, OkHttpClient, RequestHelper.
 */
package pl.valritia.domain.network.core;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pl.valritia.domain.interactor.RequestHelper;

public final class ETAHttpCLient_Factory implements Factory<ETAHttpCLient> {
  /**
   * The key and URL providers are both typed String. Passing them in swapped order would compile
   * yet send the key as the URL.
   */
  private final Provider<String> apiKeyProvider;

  private final Provider<String> urlProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<RequestHelper> requestHelperProvider;

  public ETAHttpCLient_Factory(Provider<String> apiKeyProvider, Provider<String> urlProvider,
      Provider<OkHttpClient> clientProvider, Provider<RequestHelper> requestHelperProvider) {
    this.apiKeyProvider = apiKeyProvider;
    this.urlProvider = urlProvider;
    this.clientProvider = clientProvider;
    this.requestHelperProvider = requestHelperProvider;
  }

  @Override
  public ETAHttpCLient get() {
    // Each get pulls new values from all four providers and returns a new client.
    return new ETAHttpCLient(apiKeyProvider.get(), urlProvider.get(), clientProvider.get(), requestHelperProvider.get());
  }

  public static ETAHttpCLient_Factory create(Provider<String> apiKeyProvider,
      Provider<String> urlProvider, Provider<OkHttpClient> clientProvider,
      Provider<RequestHelper> requestHelperProvider) {
    return new ETAHttpCLient_Factory(apiKeyProvider, urlProvider, clientProvider, requestHelperProvider);
  }

  /**
   * Direct construction from ready values, without the providers.
   */
  public static ETAHttpCLient newETAHttpCLient(String apiKey, String url, OkHttpClient client,
      RequestHelper requestHelper) {
    return new ETAHttpCLient(apiKey, url, client, requestHelper);
  }
}
