/*
 * Builds PaymentStorage for dependency injection, taking the Context from its provider;
 * newPaymentStorage() builds one directly from a given Context.
 */
package pl.valritia.domain.interactor;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentStorage_Factory implements Factory<PaymentStorage> {
  private final Provider<Context> contextProvider;

  public PaymentStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PaymentStorage get() {
    // A new instance on each call, with whatever Context the provider returns at that moment.
    return new PaymentStorage(contextProvider.get());
  }

  public static PaymentStorage_Factory create(Provider<Context> contextProvider) {
    return new PaymentStorage_Factory(contextProvider);
  }

  public static PaymentStorage newPaymentStorage(Context context) {
    return new PaymentStorage(context);
  }
}
