/*
 * Stateless Dagger Factory shared as the single INSTANCE. Each get() returns a new BannerStorage
 * from the no-argument constructor.
 */
package pl.valritia.domain.interactor;

import dagger.internal.Factory;

public final class BannerStorage_Factory implements Factory<BannerStorage> {
  private static final BannerStorage_Factory INSTANCE = new BannerStorage_Factory();

  @Override
  public BannerStorage get() {
    return newBannerStorage();
  }

  public static BannerStorage_Factory create() {
    return INSTANCE;
  }

  public static BannerStorage newBannerStorage() {
    return new BannerStorage();
  }
}
