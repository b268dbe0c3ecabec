/*
 * Adapts InteractorModule.providesTaxiInteractor to Factory. It pulls the TaxiInteractor argument
 * from its provider only when get() runs, and the static proxy holds the module call and its
 * non-null guarantee.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.valritia.domain.interactor.ValriTiaInteractor;
import pl.valritia.domain.interactor.TaxiInteractor;

/**
 * Wraps the module's providesTaxiInteractor binding, exposing a TaxiInteractor as ValriTiaInteractor.
 */
public final class InteractorModule_ProvidesTaxiInteractorFactory implements Factory<ValriTiaInteractor> {
  /**
   * The module instance whose providesTaxiInteractor method decides which ValriTiaInteractor
   * object is returned.
   */
  private final InteractorModule module;
  /**
   * The source of the concrete TaxiInteractor argument; it is consulted once per get().
   */
  private final Provider<TaxiInteractor> interactorProvider;
  public InteractorModule_ProvidesTaxiInteractorFactory(InteractorModule module, Provider<TaxiInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ValriTiaInteractor get() {
    // Nothing is cached, so repeated calls reuse an instance only if the provider itself returns
    // the same one.
    return proxyProvidesTaxiInteractor(module, interactorProvider.get());
  }

  public static InteractorModule_ProvidesTaxiInteractorFactory create(InteractorModule module, Provider<TaxiInteractor> interactorProvider) {
    return new InteractorModule_ProvidesTaxiInteractorFactory(module, interactorProvider);
  }

  /**
   * A null result from the module method throws NullPointerException with the message instead of
   * being returned.
   */
  public static ValriTiaInteractor proxyProvidesTaxiInteractor(InteractorModule instance, TaxiInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.providesTaxiInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
