/*
 * Creates PaymentInteractor instances for Dagger from six providers, which are stored at
 * construction and resolved each time get() is called. Each call to get() therefore builds a new
 * PaymentInteractor with freshly provided dependencies. The static methods either wrap providers
 * in a factory or build an interactor directly from ready instances.
 */
package pl.valritia.domain.interactor;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.valritia.domain.interactor.payment.TeldaTorProvider;
import pl.valritia.domain.interactor.payment.BraintreeClientTokenProvider;
import pl.valritia.domain.interactor.payment.BraintreeProvider;
import pl.valritia.domain.network.services.payment.IPaymentService;

/**
 * Each field is read only inside get(), so the dependency is resolved at that point rather than
 * when the factory is built.
 */
public final class PaymentInteractor_Factory implements Factory<PaymentInteractor> {
  private final Provider<IPaymentService> serviceProvider;

  private final Provider<PaymentStorage> storageProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BraintreeProvider> braintreeProvider;

  private final Provider<TeldaTorProvider> teldaTorProvider;

  private final Provider<BraintreeClientTokenProvider> providerProvider;

  public PaymentInteractor_Factory(
      Provider<IPaymentService> serviceProvider,
      Provider<PaymentStorage> storageProvider,
      Provider<Context> contextProvider,
      Provider<BraintreeProvider> braintreeProvider,
      Provider<TeldaTorProvider> teldaTorProvider,
      Provider<BraintreeClientTokenProvider> providerProvider) {
    this.serviceProvider = serviceProvider;
    this.storageProvider = storageProvider;
    this.contextProvider = contextProvider;
    this.braintreeProvider = braintreeProvider;
    this.teldaTorProvider = teldaTorProvider;
    this.providerProvider = providerProvider;
  }

  @Override
  public PaymentInteractor get() {
    // The argument order must match the PaymentInteractor constructor: the Braintree provider
    // comes before the TeldaTor one.
    return new PaymentInteractor(
        serviceProvider.get(),
        storageProvider.get(),
        contextProvider.get(),
        braintreeProvider.get(),
        teldaTorProvider.get(),
        providerProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get() is called.
   */
  public static PaymentInteractor_Factory create(
      Provider<IPaymentService> serviceProvider,
      Provider<PaymentStorage> storageProvider,
      Provider<Context> contextProvider,
      Provider<BraintreeProvider> braintreeProvider,
      Provider<TeldaTorProvider> teldaTorProvider,
      Provider<BraintreeClientTokenProvider> providerProvider) {
    return new PaymentInteractor_Factory(serviceProvider, storageProvider, contextProvider, braintreeProvider, teldaTorProvider, providerProvider);
  }

  /**
   * Builds an interactor from ready instances, without any providers. It uses the same
   * Braintree-before-TeldaTor argument order as get().
   */
  public static PaymentInteractor newPaymentInteractor(IPaymentService service,
      PaymentStorage storage, Context context, BraintreeProvider braintreeProvider,
      TeldaTorProvider teldaTorProvider, BraintreeClientTokenProvider provider) {
    return new PaymentInteractor(service, storage, context, braintreeProvider, teldaTorProvider, provider);
  }
}
