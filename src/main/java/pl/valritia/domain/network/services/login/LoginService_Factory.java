/*
 * Supplies LoginService instances for Dagger by holding one Provider per constructor dependency
 * and resolving them when an instance is requested.
 */
package pl.valritia.domain.network.services.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.valritia.domain.network.core.BackendHttpClient;
import pl.valritia.domain.network.core.RequestFactory;
import pl.valritia.domain.network.core.ResponseFactory;

public final class LoginService_Factory implements Factory<LoginService> {
  private final Provider<BackendHttpClient> clientProvider;

  private final Provider<RequestFactory> requestFactoryProvider;

  private final Provider<ResponseFactory> responseFactoryProvider;

  public LoginService_Factory(Provider<BackendHttpClient> clientProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<ResponseFactory> responseFactoryProvider) {
    this.clientProvider = clientProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.responseFactoryProvider = responseFactoryProvider;
  }

  @Override
  public LoginService get() {
    // Calls get on all three providers every time, so each call yields a new LoginService built
    // from whatever the providers currently supply.
    return new LoginService(clientProvider.get(), requestFactoryProvider.get(), responseFactoryProvider.get());
  }

  public static LoginService_Factory create(Provider<BackendHttpClient> clientProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<ResponseFactory> responseFactoryProvider) {
    // Static entry point that only stores the providers; nothing is resolved until get is called.
    return new LoginService_Factory(clientProvider, requestFactoryProvider, responseFactoryProvider);
  }

  public static LoginService newLoginService(BackendHttpClient client,
      RequestFactory requestFactory, ResponseFactory responseFactory) {
    // Builds a LoginService directly from dependencies that are already resolved, without using
    // the providers.
    return new LoginService(client, requestFactory, responseFactory);
  }
}
