/*
 * Dagger Factory that builds BackendHttpClient instances from three providers: the OkHttpClient,
 * the RequestHelper and the backend URL string. It caches nothing itself.
 */
package pl.valritia.domain.network.core;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pl.valritia.domain.interactor.RequestHelper;

public final class BackendHttpClient_Factory implements Factory<BackendHttpClient> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<RequestHelper> requestHelperProvider;

  /**
   * Supplies the value passed as the constructor's third argument, the backend URL.
   */
  private final Provider<String> backendUrlProvider;

  public BackendHttpClient_Factory(Provider<OkHttpClient> clientProvider,
      Provider<RequestHelper> requestHelperProvider, Provider<String> backendUrlProvider) {
    this.clientProvider = clientProvider;
    this.requestHelperProvider = requestHelperProvider;
    this.backendUrlProvider = backendUrlProvider;
  }

  /**
   * Each get asks every provider again and builds a new client. Whether clients share one
   * OkHttpClient therefore depends on how those providers are scoped.
   */
  @Override
  public BackendHttpClient get() {
    return new BackendHttpClient(clientProvider.get(), requestHelperProvider.get(), backendUrlProvider.get());
  }

  public static BackendHttpClient_Factory create(Provider<OkHttpClient> clientProvider,
      Provider<RequestHelper> requestHelperProvider, Provider<String> backendUrlProvider) {
    return new BackendHttpClient_Factory(clientProvider, requestHelperProvider, backendUrlProvider);
  }

  /**
   * Builds a client directly from values already in hand, without going through any provider.
   */
  public static BackendHttpClient newBackendHttpClient(OkHttpClient client,
      RequestHelper requestHelper, String backendUrl) {
    return new BackendHttpClient(client, requestHelper, backendUrl);
  }
}
