/*
 * Supplies PickupPointsInteractor for dependency injection. create() returns one shared, stateless
 * factory, while get() and newPickupPointsInteractor() build a new interactor on every call.
 */
package pl.valritia.domain.interactor;

import dagger.internal.Factory;

public final class PickupPointsInteractor_Factory implements Factory<PickupPointsInteractor> {
  private static final PickupPointsInteractor_Factory INSTANCE = new PickupPointsInteractor_Factory();

  @Override
  public PickupPointsInteractor get() {
    return new PickupPointsInteractor();
  }

  public static PickupPointsInteractor_Factory create() {
    return INSTANCE;
  }

  public static PickupPointsInteractor newPickupPointsInteractor() {
    return new PickupPointsInteractor();
  }
}
