/*
 * Turns InteractorModule.providesOrderInteractor into a Factory for IOrderInteractor. The
 * constructor stores the module and an OrderInteractor provider. Each get() pulls an
 * OrderInteractor and hands it to the static proxy, which calls the module and rejects a null
 * result.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.domain.interactor.OrderInteractor;

public final class InteractorModule_ProvidesOrderInteractorFactory
    implements Factory<IOrderInteractor> {
  private final InteractorModule module;
  private final Provider<OrderInteractor> interactorProvider;
  public InteractorModule_ProvidesOrderInteractorFactory(InteractorModule module, Provider<OrderInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IOrderInteractor get() {
    // The provider is consulted on every get(); this class holds no instance, so any sharing comes
    // from the provider's own binding.
    return proxyProvidesOrderInteractor(module, interactorProvider.get());
  }

  public static InteractorModule_ProvidesOrderInteractorFactory create(InteractorModule module, Provider<OrderInteractor> interactorProvider) {
    return new InteractorModule_ProvidesOrderInteractorFactory(module, interactorProvider);
  }

  /**
   * A null return from the module method raises NullPointerException here instead of leaking into
   * injected fields.
   */
  public static IOrderInteractor proxyProvidesOrderInteractor(InteractorModule instance, OrderInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.providesOrderInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
