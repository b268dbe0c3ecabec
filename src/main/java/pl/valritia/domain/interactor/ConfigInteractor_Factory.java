/*
 * Dagger factory that builds a ConfigInteractor from a FirebaseConfigWrapper provider. get() asks
 * the provider on every call, so whether interactors share one wrapper depends on that provider.
 * create() wraps a provider, and newConfigInteractor() takes a wrapper directly.
 */
package pl.valritia.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.valritia.domain.FirebaseConfigWrapper;

public final class ConfigInteractor_Factory implements Factory<ConfigInteractor> {
  private final Provider<FirebaseConfigWrapper> firebaseConfigWrapperProvider;

  public ConfigInteractor_Factory(
      Provider<FirebaseConfigWrapper> firebaseConfigWrapperProvider
      ) {
    this.firebaseConfigWrapperProvider = firebaseConfigWrapperProvider;
  }

  @Override
  public ConfigInteractor get() {
    return new ConfigInteractor(firebaseConfigWrapperProvider.get());
  }

  public static ConfigInteractor_Factory create(
      Provider<FirebaseConfigWrapper> firebaseConfigWrapperProvider
      ) {
    return new ConfigInteractor_Factory(firebaseConfigWrapperProvider);
  }

  public static ConfigInteractor newConfigInteractor(
      FirebaseConfigWrapper firebaseConfigWrapper) {
    return new ConfigInteractor(firebaseConfigWrapper);
  }
}
