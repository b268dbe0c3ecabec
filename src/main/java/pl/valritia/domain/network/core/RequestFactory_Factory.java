/*
 * Dagger Factory that builds a RequestFactory from a provided RequestMessageFactory.
 */
package pl.valritia.domain.network.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestFactory_Factory implements Factory<RequestFactory> {
  private final Provider<RequestMessageFactory> requestMessageFactoryProvider;

  public RequestFactory_Factory(Provider<RequestMessageFactory> requestMessageFactoryProvider) {
    this.requestMessageFactoryProvider = requestMessageFactoryProvider;
  }

  @Override
  public RequestFactory get() {
    // The provider is asked on every get. Whether RequestFactory instances share one
    // RequestMessageFactory therefore depends on that provider's scope.
    return new RequestFactory(requestMessageFactoryProvider.get());
  }

  public static RequestFactory_Factory create(
      Provider<RequestMessageFactory> requestMessageFactoryProvider) {
    return new RequestFactory_Factory(requestMessageFactoryProvider);
  }

  /**
   * Builds one directly from a ready RequestMessageFactory.
   */
  public static RequestFactory newRequestFactory(RequestMessageFactory requestMessageFactory) {
    return new RequestFactory(requestMessageFactory);
  }
}
