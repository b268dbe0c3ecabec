/*
 * Dagger factory for TaxiInteractor, holding one provider for each constructor argument. get()
 * asks every provider again and builds a new interactor each call, since TaxiInteractor carries no
 * scope annotation. create() only wraps the providers, and newTaxiInteractor builds from instances
 * already at hand, for callers that resolved the dependencies themselves.
 */
package pl.valritia.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.valritia.domain.network.services.order.IOrderService;
import pl.valritia.domain.network.services.taxi.ValriTiaService;

public final class TaxiInteractor_Factory implements Factory<TaxiInteractor> {
  private final Provider<ValriTiaService> taxiServiceProvider;

  private final Provider<IOrderService> orderServiceProvider;

  private final Provider<IOrderInteractor> orderInteractorProvider;

  public TaxiInteractor_Factory(
      Provider<ValriTiaService> taxiServiceProvider,
      Provider<IOrderService> orderServiceProvider,
      Provider<IOrderInteractor> orderInteractorProvider) {
    this.taxiServiceProvider = taxiServiceProvider;
    this.orderServiceProvider = orderServiceProvider;
    this.orderInteractorProvider = orderInteractorProvider;
  }

  @Override
  public TaxiInteractor get() {
    return new TaxiInteractor(
        taxiServiceProvider.get(), orderServiceProvider.get(), orderInteractorProvider.get());
  }

  public static TaxiInteractor_Factory create(
      Provider<ValriTiaService> taxiServiceProvider,
      Provider<IOrderService> orderServiceProvider,
      Provider<IOrderInteractor> orderInteractorProvider) {
    return new TaxiInteractor_Factory(
        taxiServiceProvider, orderServiceProvider, orderInteractorProvider);
  }

  public static TaxiInteractor newTaxiInteractor(
      ValriTiaService taxiService,
      IOrderService orderService,
      IOrderInteractor orderInteractor) {
    return new TaxiInteractor(taxiService, orderService, orderInteractor);
  }
}
