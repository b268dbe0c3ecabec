/*
 * Supplies the INavigationInteractor binding. It takes a NavigationInteractor from its provider
 * and passes it through InteractorModule.providesNavigationInteractor. get() does the work on
 * demand, and the static proxy holds both the module call and the null check, so the instance path
 * and any direct static caller follow the same rule.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.valritia.domain.interactor.INavigationInteractor;
import pl.valritia.domain.interactor.NavigationInteractor;

public final class InteractorModule_ProvidesNavigationInteractorFactory
    implements Factory<INavigationInteractor> {
  private final InteractorModule module;
  private final Provider<NavigationInteractor> interactorProvider;
  public InteractorModule_ProvidesNavigationInteractorFactory(InteractorModule module, Provider<NavigationInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public INavigationInteractor get() {
    // The provider is asked again on every call, and nothing is cached here, so whether instances
    // are reused depends on how that provider is bound.
    return proxyProvidesNavigationInteractor(module, interactorProvider.get());
  }

  public static InteractorModule_ProvidesNavigationInteractorFactory create(InteractorModule module, Provider<NavigationInteractor> interactorProvider) {
    return new InteractorModule_ProvidesNavigationInteractorFactory(module, interactorProvider);
  }

  /**
   * If the module method returns null, Preconditions.checkNotNull throws a NullPointerException
   * carrying the message, so callers never receive null.
   */
  public static INavigationInteractor proxyProvidesNavigationInteractor(InteractorModule instance, NavigationInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.providesNavigationInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
