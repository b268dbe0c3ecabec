/*
 * Supplies PaymentService instances to Dagger's dependency graph. On every call, get() pulls a
 * client, request factory and response factory from the three providers and builds a new service,
 * so whether those collaborators are shared depends on how the providers are scoped. create wraps
 * the providers in a factory, and newPaymentService builds a service directly from ready
 * instances.
 */
package pl.valritia.domain.network.services.payment;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.valritia.domain.network.core.BackendHttpClient;
import pl.valritia.domain.network.core.RequestFactory;
import pl.valritia.domain.network.core.ResponseFactory;

public final class PaymentService_Factory implements Factory<PaymentService> {
  private final Provider<BackendHttpClient> clientProvider;

  private final Provider<RequestFactory> requestFactoryProvider;

  private final Provider<ResponseFactory> responseFactoryProvider;

  public PaymentService_Factory(Provider<BackendHttpClient> clientProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<ResponseFactory> responseFactoryProvider) {
    this.clientProvider = clientProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.responseFactoryProvider = responseFactoryProvider;
  }

  @Override
  public PaymentService get() {
    // The providers are read here and not in the constructor, so nothing is resolved until a
    // service is requested.
    return new PaymentService(clientProvider.get(), requestFactoryProvider.get(), responseFactoryProvider.get());
  }

  public static PaymentService_Factory create(Provider<BackendHttpClient> clientProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<ResponseFactory> responseFactoryProvider) {
    return new PaymentService_Factory(clientProvider, requestFactoryProvider, responseFactoryProvider);
  }

  /** Proxies {@link PaymentService#PaymentService(BackendHttpClient,RequestFactory,ResponseFactory)}. */
  public static PaymentService newPaymentService(BackendHttpClient client,
      RequestFactory requestFactory,
      ResponseFactory responseFactory) {
    return new PaymentService(client, requestFactory, responseFactory);
  }
}
