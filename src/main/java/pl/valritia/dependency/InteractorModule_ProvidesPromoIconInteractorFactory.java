/*
 * Provides IPromoIconInteractor by pulling a PromoIconInteractor from its provider and passing it
 * to InteractorModule.providesPromoIconInteractor. Both references are final and set once in the
 * constructor. get() routes through the static proxy, which also guarantees that a null value is
 * never returned.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.valritia.domain.interactor.IPromoIconInteractor;
import pl.valritia.domain.interactor.PromoIconInteractor;

public final class InteractorModule_ProvidesPromoIconInteractorFactory
    implements Factory<IPromoIconInteractor> {
  private final InteractorModule module;
  private final Provider<PromoIconInteractor> interactorProvider;
  public InteractorModule_ProvidesPromoIconInteractorFactory(InteractorModule module, Provider<PromoIconInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IPromoIconInteractor get() {
    // Each invocation calls the provider again, and this class has no caching of its own, so
    // instance identity across calls depends on the provider.
    return proxyProvidesPromoIconInteractor(module, interactorProvider.get());
  }

  public static InteractorModule_ProvidesPromoIconInteractorFactory create(InteractorModule module, Provider<PromoIconInteractor> interactorProvider) {
    return new InteractorModule_ProvidesPromoIconInteractorFactory(module, interactorProvider);
  }

  /**
   * The module method's return value passes through unchanged unless it is null, in which case
   * NullPointerException is thrown with the message.
   */
  public static IPromoIconInteractor proxyProvidesPromoIconInteractor(InteractorModule instance, PromoIconInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.providesPromoIconInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
