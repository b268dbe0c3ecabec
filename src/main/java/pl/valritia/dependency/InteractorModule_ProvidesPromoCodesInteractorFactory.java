/*
 * Adapts InteractorModule.providesPromoCodesInteractor to the Factory interface for
 * IPromoCodesInteractor. A PromoCodesInteractor comes from the stored provider, and the module
 * method converts it to the interface type. The static proxy wraps that call in a non-null check,
 * and get() only supplies the arguments.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.valritia.domain.interactor.IPromoCodesInteractor;
import pl.valritia.domain.interactor.PromoCodesInteractor;

public final class InteractorModule_ProvidesPromoCodesInteractorFactory
    implements Factory<IPromoCodesInteractor> {
  private final InteractorModule module;
  private final Provider<PromoCodesInteractor> interactorProvider;
  public InteractorModule_ProvidesPromoCodesInteractorFactory(InteractorModule module, Provider<PromoCodesInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IPromoCodesInteractor get() {
    // Resolution happens at call time rather than at construction, and the result is not stored,
    // so reuse is governed entirely by the provider.
    return proxyProvidesPromoCodesInteractor(module, interactorProvider.get());
  }

  public static InteractorModule_ProvidesPromoCodesInteractorFactory create(InteractorModule module, Provider<PromoCodesInteractor> interactorProvider) {
    return new InteractorModule_ProvidesPromoCodesInteractorFactory(module, interactorProvider);
  }

  /**
   * A null from providesPromoCodesInteractor turns into an immediate NullPointerException carrying
   * the message, rather than a later failure.
   */
  public static IPromoCodesInteractor proxyProvidesPromoCodesInteractor(InteractorModule instance, PromoCodesInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.providesPromoCodesInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
