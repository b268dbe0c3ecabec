/*
 * Dagger Factory for the argument-less PromoIconStorage. create() returns one shared factory, yet
 * each get() builds a new storage; newPromoIconStorage() does the same without a factory.
 */
package pl.valritia.domain.interactor;

import dagger.internal.Factory;

public final class PromoIconStorage_Factory implements Factory<PromoIconStorage> {
  private static final PromoIconStorage_Factory INSTANCE = new PromoIconStorage_Factory();

  @Override
  public PromoIconStorage get() {
    return new PromoIconStorage();
  }

  public static PromoIconStorage_Factory create() {
    return INSTANCE;
  }

  public static PromoIconStorage newPromoIconStorage() {
    return new PromoIconStorage();
  }
}
