/*
 * Dagger Factory whose create() returns one shared static instance; every get() or
 * newRequestHelper() call returns a fresh RequestHelper, which has no fields.
 */
package pl.valritia.domain.interactor;

import dagger.internal.Factory;

public final class RequestHelper_Factory implements Factory<RequestHelper> {
  private static final RequestHelper_Factory INSTANCE = new RequestHelper_Factory();

  @Override
  public RequestHelper get() {
    return new RequestHelper();
  }

  public static RequestHelper_Factory create() {
    return INSTANCE;
  }

  public static RequestHelper newRequestHelper() {
    return new RequestHelper();
  }
}
