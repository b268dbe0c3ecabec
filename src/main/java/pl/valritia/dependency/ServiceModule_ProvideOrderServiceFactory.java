/*
 * Produces the IOrderService binding. get() requests an OrderService from its provider, and the
 * static proxy passes it through ServiceModule.provideOrderService, which returns the same
 * instance as the interface type.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.valritia.domain.network.services.order.IOrderService;
import pl.valritia.domain.network.services.order.OrderService;

public final class ServiceModule_ProvideOrderServiceFactory implements Factory<IOrderService> {
  private final ServiceModule module;

  private final Provider<OrderService> serviceProvider;

  public ServiceModule_ProvideOrderServiceFactory(
      ServiceModule module, Provider<OrderService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public IOrderService get() {
    return proxyProvideOrderService(module, serviceProvider.get());
  }

  public static ServiceModule_ProvideOrderServiceFactory create(
      ServiceModule module, Provider<OrderService> serviceProvider) {
    return new ServiceModule_ProvideOrderServiceFactory(module, serviceProvider);
  }

  public static IOrderService proxyProvideOrderService(
      ServiceModule instance, OrderService service) {
    // checkNotNull throws NullPointerException with the given message when the module returns
    // null, so a missing service fails here rather than at its first use.
    return Preconditions.<IOrderService>checkNotNull(
        instance.provideOrderService(service),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
