/*
 * Builds IPaymentInteractor values for injection by running a provided PaymentInteractor through
 * InteractorModule.providesPaymentInteractor. State is limited to the two final references set in
 * the constructor. get() delegates to the static proxy, which performs the module call and the
 * null check.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.valritia.domain.interactor.IPaymentInteractor;
import pl.valritia.domain.interactor.PaymentInteractor;

public final class InteractorModule_ProvidesPaymentInteractorFactory
    implements Factory<IPaymentInteractor> {
  private final InteractorModule module;
  private final Provider<PaymentInteractor> interactorProvider;
  public InteractorModule_ProvidesPaymentInteractorFactory(InteractorModule module, Provider<PaymentInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IPaymentInteractor get() {
    // Each call fetches the PaymentInteractor anew from its provider, because this factory does
    // not keep the result between calls.
    return proxyProvidesPaymentInteractor(module, interactorProvider.get());
  }

  public static InteractorModule_ProvidesPaymentInteractorFactory create(InteractorModule module, Provider<PaymentInteractor> interactorProvider) {
    return new InteractorModule_ProvidesPaymentInteractorFactory(module, interactorProvider);
  }

  /**
   * checkNotNull returns the module's result unchanged when it is non-null, and throws
   * NullPointerException with the message when it is null.
   */
  public static IPaymentInteractor proxyProvidesPaymentInteractor(InteractorModule instance, PaymentInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.providesPaymentInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
