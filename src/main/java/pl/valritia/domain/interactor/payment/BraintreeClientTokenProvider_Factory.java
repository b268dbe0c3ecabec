/*
 * Dagger factory for BraintreeClientTokenProvider. It keeps one provider each for
 * BraintreeProvider and StorageManager and, on each get, takes one value from each and constructs
 * a new token provider.
 */
package pl.valritia.domain.interactor.payment;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.valritia.domain.interactor.StorageManager;

public final class BraintreeClientTokenProvider_Factory implements Factory<BraintreeClientTokenProvider> {
  /**
   * Despite its name, this field is a Provider of BraintreeProvider, not the BraintreeProvider
   * itself; get unwraps it on each call.
   */
  private final Provider<BraintreeProvider> braintreeProvider;

  private final Provider<StorageManager> storageManagerProvider;

  public BraintreeClientTokenProvider_Factory(Provider<BraintreeProvider> braintreeProvider,
      Provider<StorageManager> storageManagerProvider) {
    this.braintreeProvider = braintreeProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public BraintreeClientTokenProvider get() {
    return newBraintreeClientTokenProvider(braintreeProvider.get(), storageManagerProvider.get());
  }

  public static BraintreeClientTokenProvider_Factory create(
      Provider<BraintreeProvider> braintreeProvider,
      Provider<StorageManager> storageManagerProvider) {
    return new BraintreeClientTokenProvider_Factory(braintreeProvider, storageManagerProvider);
  }

  /**
   * Builds directly from ready dependencies, bypassing the providers.
   */
  public static BraintreeClientTokenProvider newBraintreeClientTokenProvider(
      BraintreeProvider braintreeProvider, StorageManager storageManager) {
    return new BraintreeClientTokenProvider(braintreeProvider, storageManager);
  }
}
