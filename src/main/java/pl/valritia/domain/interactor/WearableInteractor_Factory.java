/*
 * Dagger factory for WearableInteractor: each get call pulls a PrefsStorage from the provider and
 * builds a new interactor, while create and newWearableInteractor offer the same construction
 * statically, from a provider or from a ready dependency.
 */
package pl.valritia.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WearableInteractor_Factory implements Factory<WearableInteractor> {
  private final Provider<PrefsStorage> prefsStorageProvider;

  public WearableInteractor_Factory(Provider<PrefsStorage> prefsStorageProvider) {
    this.prefsStorageProvider = prefsStorageProvider;
  }

  @Override
  public WearableInteractor get() {
    return newWearableInteractor(prefsStorageProvider.get());
  }

  public static WearableInteractor_Factory create(
      Provider<PrefsStorage> prefsStorageProvider) {
    return new WearableInteractor_Factory(prefsStorageProvider);
  }

  public static WearableInteractor newWearableInteractor(PrefsStorage prefsStorage) {
    return new WearableInteractor(prefsStorage);
  }
}
