/*
 * Dagger Factory that builds a new ApplicationInteractor on every get(), taking ApplicationStorage
 * from its Provider each time. create and newApplicationInteractor are static entry points for a
 * provider or a ready instance.
 */
package pl.valritia.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationInteractor_Factory implements Factory<ApplicationInteractor> {
  private final Provider<ApplicationStorage> applicationStorageProvider;

  public ApplicationInteractor_Factory(Provider<ApplicationStorage> applicationStorageProvider) {
    this.applicationStorageProvider = applicationStorageProvider;
  }

  @Override
  public ApplicationInteractor get() {
    return newApplicationInteractor(applicationStorageProvider.get());
  }

  public static ApplicationInteractor_Factory create(
      Provider<ApplicationStorage> applicationStorageProvider) {
    return new ApplicationInteractor_Factory(applicationStorageProvider);
  }

  public static ApplicationInteractor newApplicationInteractor(
      ApplicationStorage applicationStorage) {
    return new ApplicationInteractor(applicationStorage);
  }
}
