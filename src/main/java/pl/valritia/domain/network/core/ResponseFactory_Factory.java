/*
 * Dagger factory whose get() builds a new ResponseFactory on every call; create() always returns
 * the same stateless factory instance.
 */
package pl.valritia.domain.network.core;

import dagger.internal.Factory;

public final class ResponseFactory_Factory implements Factory<ResponseFactory> {
  private static final ResponseFactory_Factory INSTANCE = new ResponseFactory_Factory();

  @Override
  public ResponseFactory get() {
    return newResponseFactory();
  }

  public static ResponseFactory_Factory create() {
    return INSTANCE;
  }

  public static ResponseFactory newResponseFactory() {
    return new ResponseFactory();
  }
}
