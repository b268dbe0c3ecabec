/*
 * Produces IWearableInteractor values by passing a provided WearableInteractor to
 * InteractorModule.providesWearableInteractor. The module and the provider are fixed at
 * construction. On each get(), the static proxy runs the module method and checks the result, so a
 * null binding fails at the point of lookup.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.valritia.domain.interactor.IWearableInteractor;
import pl.valritia.domain.interactor.WearableInteractor;

public final class InteractorModule_ProvidesWearableInteractorFactory
    implements Factory<IWearableInteractor> {
  private final InteractorModule module;
  private final Provider<WearableInteractor> interactorProvider;
  public InteractorModule_ProvidesWearableInteractorFactory(InteractorModule module, Provider<WearableInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IWearableInteractor get() {
    // There is no caching here, so each call reaches the provider again, and any single-instance
    // behavior comes from the provider's binding.
    return proxyProvidesWearableInteractor(module, interactorProvider.get());
  }

  public static InteractorModule_ProvidesWearableInteractorFactory create(InteractorModule module, Provider<WearableInteractor> interactorProvider) {
    return new InteractorModule_ProvidesWearableInteractorFactory(module, interactorProvider);
  }

  /**
   * Throws NullPointerException with the given message when the module method yields null, and
   * otherwise returns its result unchanged.
   */
  public static IWearableInteractor proxyProvidesWearableInteractor(InteractorModule instance, WearableInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.providesWearableInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
