/*
 * Stateless Dagger Factory shared as the single INSTANCE. Each get() returns a new
 * ApplicationStorage from the no-argument constructor.
 */
package pl.valritia.domain.interactor;

import dagger.internal.Factory;

public final class ApplicationStorage_Factory implements Factory<ApplicationStorage> {
  private static final ApplicationStorage_Factory INSTANCE = new ApplicationStorage_Factory();

  @Override
  public ApplicationStorage get() {
    return newApplicationStorage();
  }

  public static ApplicationStorage_Factory create() {
    return INSTANCE;
  }

  public static ApplicationStorage newApplicationStorage() {
    return new ApplicationStorage();
  }
}
