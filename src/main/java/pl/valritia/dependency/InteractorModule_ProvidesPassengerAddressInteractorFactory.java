/*
 * Exposes IPassengerAddressInteractor by adapting
 * InteractorModule.providesPassengerAddressInteractor. The factory owns two fixed references: the
 * module whose method decides the returned object, and a provider for the concrete
 * PassengerAddressInteractor argument. get() combines them through the static proxy, which also
 * enforces a non-null result.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.valritia.domain.interactor.IPassengerAddressInteractor;
import pl.valritia.domain.interactor.PassengerAddressInteractor;

public final class InteractorModule_ProvidesPassengerAddressInteractorFactory
    implements Factory<IPassengerAddressInteractor> {
  private final InteractorModule module;
  private final Provider<PassengerAddressInteractor> interactorProvider;
  public InteractorModule_ProvidesPassengerAddressInteractorFactory(InteractorModule module, Provider<PassengerAddressInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IPassengerAddressInteractor get() {
    // This resolves the argument lazily on each call and stores nothing, so two calls may or may
    // not yield the same object depending on the provider.
    return proxyProvidesPassengerAddressInteractor(module, interactorProvider.get());
  }

  public static InteractorModule_ProvidesPassengerAddressInteractorFactory create(InteractorModule module, Provider<PassengerAddressInteractor> interactorProvider) {
    return new InteractorModule_ProvidesPassengerAddressInteractorFactory(module, interactorProvider);
  }

  /**
   * Static so the module call and its null guard can be reached without a factory instance; a null
   * result throws NullPointerException with the given message.
   */
  public static IPassengerAddressInteractor proxyProvidesPassengerAddressInteractor(InteractorModule instance, PassengerAddressInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.providesPassengerAddressInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
