/*
 * Dagger Factory for NaviexpertHttpClient built from just two providers, the OkHttpClient and the
 * RequestHelper, since the routing URL comes from a system property instead of injection.
 */
package pl.valritia.domain.network.core;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pl.valritia.domain.interactor.RequestHelper;

public final class NaviexpertHttpClient_Factory implements Factory<NaviexpertHttpClient> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<RequestHelper> requestHelperProvider;

  public NaviexpertHttpClient_Factory(Provider<OkHttpClient> clientProvider,
      Provider<RequestHelper> requestHelperProvider) {
    this.clientProvider = clientProvider;
    this.requestHelperProvider = requestHelperProvider;
  }

  @Override
  public NaviexpertHttpClient get() {
    // Asks both providers again on each get and returns a new client.
    return new NaviexpertHttpClient(clientProvider.get(), requestHelperProvider.get());
  }

  public static NaviexpertHttpClient_Factory create(Provider<OkHttpClient> clientProvider,
      Provider<RequestHelper> requestHelperProvider) {
    return new NaviexpertHttpClient_Factory(clientProvider, requestHelperProvider);
  }

  /**
   * Constructs a client from ready values, without the providers.
   */
  public static NaviexpertHttpClient newNaviexpertHttpClient(OkHttpClient client,
      RequestHelper requestHelper) {
    return new NaviexpertHttpClient(client, requestHelper);
  }
}
