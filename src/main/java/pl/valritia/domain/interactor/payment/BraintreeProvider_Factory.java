/*
 * Dagger factory that builds BraintreeProvider from providers of PaymentStorage and
 * IPaymentService.
 */
package pl.valritia.domain.interactor.payment;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.valritia.domain.interactor.PaymentStorage;
import pl.valritia.domain.network.services.payment.IPaymentService;

public final class BraintreeProvider_Factory implements Factory<BraintreeProvider> {
  private final Provider<PaymentStorage> storageProvider;

  private final Provider<IPaymentService> serviceProvider;

  public BraintreeProvider_Factory(
      Provider<PaymentStorage> storageProvider, Provider<IPaymentService> serviceProvider) {
    this.storageProvider = storageProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Pulls fresh dependencies from both providers on each call and returns a new instance; nothing
   * is cached here.
   */
  @Override
  public BraintreeProvider get() {
    return newBraintreeProvider(storageProvider.get(), serviceProvider.get());
  }

  /**
   * Only wraps the given providers; nothing is resolved until get is called.
   */
  public static BraintreeProvider_Factory create(
      Provider<PaymentStorage> storageProvider, Provider<IPaymentService> serviceProvider) {
    return new BraintreeProvider_Factory(storageProvider, serviceProvider);
  }

  /**
   * Direct construction path that needs no Provider wrappers.
   */
  public static BraintreeProvider newBraintreeProvider(
      PaymentStorage storage, IPaymentService service) {
    return new BraintreeProvider(storage, service);
  }
}
