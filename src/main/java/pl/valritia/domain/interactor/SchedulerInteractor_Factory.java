/*
 * Dagger Factory for SchedulerInteractor, which takes no constructor arguments. create() hands out
 * one shared static factory, and each get() or newSchedulerInteractor() call constructs a new
 * instance.
 */
package pl.valritia.domain.interactor;

import dagger.internal.Factory;

public final class SchedulerInteractor_Factory implements Factory<SchedulerInteractor> {
  private static final SchedulerInteractor_Factory INSTANCE = new SchedulerInteractor_Factory();

  @Override
  public SchedulerInteractor get() {
    return new SchedulerInteractor();
  }

  public static SchedulerInteractor_Factory create() {
    return INSTANCE;
  }

  public static SchedulerInteractor newSchedulerInteractor() {
    return new SchedulerInteractor();
  }
}
