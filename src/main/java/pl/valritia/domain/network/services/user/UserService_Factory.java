/*
 * A Dagger Factory that builds a UserService from three Providers. get() asks each Provider for a
 * value on every call and constructs a new UserService each time, so any reuse or scoping depends
 * on the Providers and the component that holds this factory. create() wraps the Providers, while
 * newUserService skips them and takes ready instances.
 */
package pl.valritia.domain.network.services.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.valritia.domain.network.core.BackendHttpClient;
import pl.valritia.domain.network.core.RequestFactory;
import pl.valritia.domain.network.core.ResponseFactory;

public final class UserService_Factory implements Factory<UserService> {
  private final Provider<BackendHttpClient> clientProvider;

  private final Provider<RequestFactory> requestFactoryProvider;

  private final Provider<ResponseFactory> responseFactoryProvider;

  public UserService_Factory(
      Provider<BackendHttpClient> clientProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<ResponseFactory> responseFactoryProvider) {
    this.clientProvider = clientProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.responseFactoryProvider = responseFactoryProvider;
  }

  @Override
  public UserService get() {
    // The Providers are read here, not in the constructor, so each get() sees whatever the
    // Providers return at that moment.
    return new UserService(
        clientProvider.get(), requestFactoryProvider.get(), responseFactoryProvider.get());
  }

  public static UserService_Factory create(
      Provider<BackendHttpClient> clientProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<ResponseFactory> responseFactoryProvider) {
    return new UserService_Factory(clientProvider, requestFactoryProvider, responseFactoryProvider);
  }

  /**
   * Builds a service straight from concrete instances with no Provider lookup, matching what get()
   * would produce from the same values.
   */
  public static UserService newUserService(
      BackendHttpClient client, RequestFactory requestFactory, ResponseFactory responseFactory) {
    return new UserService(client, requestFactory, responseFactory);
  }
}
