/*
 * Dagger factory for TeldaTorProvider. The same construction is reachable through an instance's
 * get, the static create, or the static newTeldaTorProvider.
 */
package pl.valritia.domain.interactor.payment;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.valritia.domain.interactor.PaymentStorage;
import pl.valritia.domain.network.services.payment.IPaymentService;

/**
 * Wires the payment service and the payment storage into TeldaTorProvider.
 */
public final class TeldaTorProvider_Factory implements Factory<TeldaTorProvider> {
  private final Provider<IPaymentService> paymentServiceProvider;

  private final Provider<PaymentStorage> paymentStorageProvider;

  public TeldaTorProvider_Factory(Provider<IPaymentService> paymentServiceProvider,
      Provider<PaymentStorage> paymentStorageProvider) {
    this.paymentServiceProvider = paymentServiceProvider;
    this.paymentStorageProvider = paymentStorageProvider;
  }

  @Override
  public TeldaTorProvider get() {
    // Each call asks both providers for a value, so a new TeldaTorProvider is built on every get.
    return newTeldaTorProvider(paymentServiceProvider.get(), paymentStorageProvider.get());
  }

  /**
   * create only stores the providers; no dependency is requested until get runs.
   */
  public static TeldaTorProvider_Factory create(Provider<IPaymentService> paymentServiceProvider,
      Provider<PaymentStorage> paymentStorageProvider) {
    return new TeldaTorProvider_Factory(paymentServiceProvider, paymentStorageProvider);
  }

  /**
   * Builds from ready dependencies without going through the providers.
   */
  public static TeldaTorProvider newTeldaTorProvider(IPaymentService paymentService,
      PaymentStorage paymentStorage) {
    return new TeldaTorProvider(paymentService, paymentStorage);
  }
}
