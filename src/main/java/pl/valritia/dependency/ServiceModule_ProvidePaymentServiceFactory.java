/*
 * Binds IPaymentService to a PaymentService. get() takes the concrete service from
 * serviceProvider, and the static proxy runs ServiceModule.providePaymentService on it, returning
 * the same instance as the interface.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.valritia.domain.network.services.payment.IPaymentService;
import pl.valritia.domain.network.services.payment.PaymentService;

public final class ServiceModule_ProvidePaymentServiceFactory implements Factory<IPaymentService> {
  private final ServiceModule module;

  private final Provider<PaymentService> serviceProvider;

  public ServiceModule_ProvidePaymentServiceFactory(
      ServiceModule module, Provider<PaymentService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public IPaymentService get() {
    // The module and provider are fixed at construction; each get() asks the provider again, and a
    // null result from the module becomes NullPointerException through the proxy's check.
    return proxyProvidePaymentService(module, serviceProvider.get());
  }

  public static ServiceModule_ProvidePaymentServiceFactory create(
      ServiceModule module, Provider<PaymentService> serviceProvider) {
    return new ServiceModule_ProvidePaymentServiceFactory(module, serviceProvider);
  }

  public static IPaymentService proxyProvidePaymentService(
      ServiceModule instance, PaymentService service) {
    return Preconditions.<IPaymentService>checkNotNull(
        instance.providePaymentService(service),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
