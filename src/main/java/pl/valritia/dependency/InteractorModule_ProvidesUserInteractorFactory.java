/*
 * Supplies IUserInteractor by running a UserInteractor from its provider through
 * InteractorModule.providesUserInteractor. get() fetches the argument and delegates to the static
 * proxy. The proxy calls the module method and throws if it returns null, so the binding yields a
 * non-null value or fails.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.domain.interactor.UserInteractor;

public final class InteractorModule_ProvidesUserInteractorFactory implements Factory<IUserInteractor> {
  private final InteractorModule module;
  private final Provider<UserInteractor> interactorProvider;
  public InteractorModule_ProvidesUserInteractorFactory(InteractorModule module, Provider<UserInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IUserInteractor get() {
    // The UserInteractor is re-requested from the provider every time, because the factory stores
    // no result between calls.
    return proxyProvidesUserInteractor(module, interactorProvider.get());
  }

  public static InteractorModule_ProvidesUserInteractorFactory create(InteractorModule module, Provider<UserInteractor> interactorProvider) {
    return new InteractorModule_ProvidesUserInteractorFactory(module, interactorProvider);
  }

  /**
   * checkNotNull passes a non-null result straight through and throws NullPointerException with
   * the message for null.
   */
  public static IUserInteractor proxyProvidesUserInteractor(InteractorModule instance, UserInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.providesUserInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
