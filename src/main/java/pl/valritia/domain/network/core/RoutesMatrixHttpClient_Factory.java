/*
 * Dagger factory for RoutesMatrixHttpClient. It holds one provider for each constructor argument,
 * and every get() call asks each provider for a value and builds a new client, so no instance is
 * cached here. The static create and newRoutesMatrixHttpClient methods give the same two ways in,
 * without or with values already resolved.
 */
package pl.valritia.domain.network.core;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pl.valritia.domain.interactor.RequestHelper;

public final class RoutesMatrixHttpClient_Factory implements Factory<RoutesMatrixHttpClient> {
  private final Provider<String> apiKeyProvider;

  private final Provider<String> matrixUrlProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<RequestHelper> helperProvider;

  public RoutesMatrixHttpClient_Factory(Provider<String> apiKeyProvider, Provider<String> matrixUrlProvider, Provider<OkHttpClient> clientProvider, Provider<RequestHelper> helperProvider) {
    this.apiKeyProvider = apiKeyProvider;
    this.matrixUrlProvider = matrixUrlProvider;
    this.clientProvider = clientProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public RoutesMatrixHttpClient get() {
    // The two String providers must stay in this order, key first and then URL: swapping them
    // still compiles and would send the URL as the API key.
    return newRoutesMatrixHttpClient(apiKeyProvider.get(), matrixUrlProvider.get(), clientProvider.get(), helperProvider.get());
  }

  public static RoutesMatrixHttpClient_Factory create(Provider<String> apiKeyProvider, Provider<String> matrixUrlProvider, Provider<OkHttpClient> clientProvider, Provider<RequestHelper> helperProvider) {
    return new RoutesMatrixHttpClient_Factory(apiKeyProvider, matrixUrlProvider, clientProvider, helperProvider);
  }

  public static RoutesMatrixHttpClient newRoutesMatrixHttpClient(String apiKey, String matrixUrl,
      OkHttpClient okHttpClient, RequestHelper requestHelper) {
    return new RoutesMatrixHttpClient(apiKey, matrixUrl, okHttpClient, requestHelper);
  }
}
