/*
 * Wires ISchedulerInteractor for injection. It feeds a SchedulerInteractor from the stored
 * provider into InteractorModule.providesSchedulerInteractor. create() and the public constructor
 * build the same object. get() defers to the static proxy, which calls the module and then checks
 * that the result is not null.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.valritia.domain.interactor.ISchedulerInteractor;
import pl.valritia.domain.interactor.SchedulerInteractor;

public final class InteractorModule_ProvidesSchedulerInteractorFactory
    implements Factory<ISchedulerInteractor> {
  private final InteractorModule module;
  private final Provider<SchedulerInteractor> interactorProvider;
  public InteractorModule_ProvidesSchedulerInteractorFactory(InteractorModule module, Provider<SchedulerInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ISchedulerInteractor get() {
    // The provider is queried on every get(), because no instance is retained here.
    return proxyProvidesSchedulerInteractor(module, interactorProvider.get());
  }

  public static InteractorModule_ProvidesSchedulerInteractorFactory create(InteractorModule module, Provider<SchedulerInteractor> interactorProvider) {
    return new InteractorModule_ProvidesSchedulerInteractorFactory(module, interactorProvider);
  }

  /**
   * If providesSchedulerInteractor returns null, checkNotNull throws NullPointerException with the
   * given text, so injected fields of type ISchedulerInteractor are never null.
   */
  public static ISchedulerInteractor proxyProvidesSchedulerInteractor(InteractorModule instance, SchedulerInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.providesSchedulerInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
