/*
 * Binds IAnalyticsInteractor by taking an AppAnalyticsInteractor from the stored provider and
 * passing it to ServiceBridgeModule.providesAnalyticsInteractor. That method returns its argument,
 * so get() hands back the same object the provider produced, typed as the interface.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.valritia.domain.interactor.AppAnalyticsInteractor;
import pl.valritia.domain.interactor.IAnalyticsInteractor;

public final class ServiceBridgeModule_ProvidesAnalyticsInteractorFactory
    implements Factory<IAnalyticsInteractor> {
  private final ServiceBridgeModule module;
  private final Provider<AppAnalyticsInteractor> interactorProvider;
  public ServiceBridgeModule_ProvidesAnalyticsInteractorFactory(ServiceBridgeModule module, Provider<AppAnalyticsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IAnalyticsInteractor get() {
    // Because the module returns its argument as is, object identity here matches whatever
    // AppAnalyticsInteractor the provider returns on this call.
    return proxyProvidesAnalyticsInteractor(module, interactorProvider.get());
  }

  public static ServiceBridgeModule_ProvidesAnalyticsInteractorFactory create(ServiceBridgeModule module, Provider<AppAnalyticsInteractor> interactorProvider) {
    return new ServiceBridgeModule_ProvidesAnalyticsInteractorFactory(module, interactorProvider);
  }

  /**
   * The null check fails only when the provider itself supplies null, since the module method
   * returns its argument; the failure is a NullPointerException with the message.
   */
  public static IAnalyticsInteractor proxyProvidesAnalyticsInteractor(ServiceBridgeModule instance, AppAnalyticsInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.providesAnalyticsInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
