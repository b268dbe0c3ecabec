/*
 * Dagger factory for the storage: it has no dependencies, so create returns one shared factory,
 * while get and newOrderStateStorage each construct a new instance.
 */
package pl.valritia.domain.interactor;

import dagger.internal.Factory;

public final class OrderStateStorage_Factory implements Factory<OrderStateStorage> {
  private static final OrderStateStorage_Factory INSTANCE = new OrderStateStorage_Factory();

  @Override
  public OrderStateStorage get() {
    return new OrderStateStorage();
  }

  public static OrderStateStorage_Factory create() {
    return INSTANCE;
  }

  public static OrderStateStorage newOrderStateStorage() {
    return new OrderStateStorage();
  }
}
