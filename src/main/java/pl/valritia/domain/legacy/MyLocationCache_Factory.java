/*
 * Stateless Dagger factory shared through one static INSTANCE; each get constructs a new
 * MyLocationCache.
 */
package pl.valritia.domain.legacy;

import dagger.internal.Factory;

public final class MyLocationCache_Factory implements Factory<MyLocationCache> {
  private static final MyLocationCache_Factory INSTANCE = new MyLocationCache_Factory();

  @Override
  public MyLocationCache get() {
    return newMyLocationCache();
  }

  public static MyLocationCache_Factory create() {
    return INSTANCE;
  }

  public static MyLocationCache newMyLocationCache() {
    return new MyLocationCache();
  }
}
