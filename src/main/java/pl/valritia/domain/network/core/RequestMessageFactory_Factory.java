/*
 * Dagger Factory for RequestMessageFactory, which has no dependencies. One shared INSTANCE answers
 * every create() call, yet get() still returns a new RequestMessageFactory each time.
 */
package pl.valritia.domain.network.core;

import dagger.internal.Factory;

public final class RequestMessageFactory_Factory implements Factory<RequestMessageFactory> {
  private static final RequestMessageFactory_Factory INSTANCE = new RequestMessageFactory_Factory();

  @Override
  public RequestMessageFactory get() {
    return new RequestMessageFactory();
  }

  public static RequestMessageFactory_Factory create() {
    return INSTANCE;
  }

  public static RequestMessageFactory newRequestMessageFactory() {
    return new RequestMessageFactory();
  }
}
