/*
 * Exposes FirebaseDeepLinkInteractor under the IDeepLinkInteractor type. It passes the instance
 * from its provider through ServiceBridgeModule.providesDeepLinkInteractor, which returns it
 * unchanged. The static proxy adds the non-null check, and get() only resolves the argument.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.valritia.domain.interactor.FirebaseDeepLinkInteractor;
import pl.valritia.domain.interactor.IDeepLinkInteractor;

public final class ServiceBridgeModule_ProvidesDeepLinkInteractorFactory
    implements Factory<IDeepLinkInteractor> {
  private final ServiceBridgeModule module;
  private final Provider<FirebaseDeepLinkInteractor> interactorProvider;
  public ServiceBridgeModule_ProvidesDeepLinkInteractorFactory(ServiceBridgeModule module, Provider<FirebaseDeepLinkInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IDeepLinkInteractor get() {
    // The provider is queried on every call, and the same object comes back cast to the interface,
    // so sharing depends on that provider's binding.
    return proxyProvidesDeepLinkInteractor(module, interactorProvider.get());
  }

  public static ServiceBridgeModule_ProvidesDeepLinkInteractorFactory create(ServiceBridgeModule module, Provider<FirebaseDeepLinkInteractor> interactorProvider) {
    return new ServiceBridgeModule_ProvidesDeepLinkInteractorFactory(module, interactorProvider);
  }

  /**
   * Since the module method is an identity mapping, NullPointerException arises here only when the
   * provider yields null.
   */
  public static IDeepLinkInteractor proxyProvidesDeepLinkInteractor(ServiceBridgeModule instance, FirebaseDeepLinkInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.providesDeepLinkInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
