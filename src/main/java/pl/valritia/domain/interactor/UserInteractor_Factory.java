/*
 * Builds UserInteractor instances for dependency injection. It keeps one provider per constructor
 * argument, and each get() asks every provider for a value and passes them in constructor order,
 * so each call can yield a new interactor. The static create wraps a set of providers in a
 * factory, and newUserInteractor builds an interactor directly from ready values.
 */
package pl.valritia.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.valritia.domain.network.services.user.IUserService;

public final class UserInteractor_Factory implements Factory<UserInteractor> {
  private final Provider<IUserService> userServiceProvider;

  private final Provider<PrefsStorage> prefsStorageProvider;

  private final Provider<SettingsStorage> settingsStorageProvider;

  private final Provider<UserStorage> userStorageProvider;

  /**
   * Supplies the string passed as the interactor's recaptcha key parameter.
   */
  private final Provider<String> apiKeyProvider;

  private final Provider<IOrderInteractor> orderInteractorProvider;

  private final Provider<IPaymentInteractor> paymentInteractorProvider;

  private final Provider<IConfigInteractor> configInteractorProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<ApplicationStorage> applicationStorageProvider;

  public UserInteractor_Factory(
      Provider<IUserService> userServiceProvider,
      Provider<PrefsStorage> prefsStorageProvider,
      Provider<SettingsStorage> settingsStorageProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<String> apiKeyProvider,
      Provider<IOrderInteractor> orderInteractorProvider,
      Provider<IPaymentInteractor> paymentInteractorProvider,
      Provider<IConfigInteractor> configInteractorProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<ApplicationStorage> applicationStorageProvider) {
    this.userServiceProvider = userServiceProvider;
    this.prefsStorageProvider = prefsStorageProvider;
    this.settingsStorageProvider = settingsStorageProvider;
    this.userStorageProvider = userStorageProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.orderInteractorProvider = orderInteractorProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.configInteractorProvider = configInteractorProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.applicationStorageProvider = applicationStorageProvider;
  }

  @Override
  public UserInteractor get() {
    // Argument order must match the UserInteractor constructor; both the string argument and the
    // storages are positional, and a swap between same-typed providers would not be caught by the
    // compiler.
    return new UserInteractor(
        userServiceProvider.get(),
        prefsStorageProvider.get(),
        settingsStorageProvider.get(),
        userStorageProvider.get(),
        apiKeyProvider.get(),
        orderInteractorProvider.get(),
        paymentInteractorProvider.get(),
        configInteractorProvider.get(),
        storageManagerProvider.get(),
        applicationStorageProvider.get());
  }

  public static UserInteractor_Factory create(
      Provider<IUserService> userServiceProvider,
      Provider<PrefsStorage> prefsStorageProvider,
      Provider<SettingsStorage> settingsStorageProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<String> apiKeyProvider,
      Provider<IOrderInteractor> orderInteractorProvider,
      Provider<IPaymentInteractor> paymentInteractorProvider,
      Provider<IConfigInteractor> configInteractorProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<ApplicationStorage> applicationStorageProvider) {
    return new UserInteractor_Factory(
        userServiceProvider,
        prefsStorageProvider,
        settingsStorageProvider,
        userStorageProvider,
        apiKeyProvider,
        orderInteractorProvider,
        paymentInteractorProvider,
        configInteractorProvider,
        storageManagerProvider,
        applicationStorageProvider);
  }

  /**
   * Builds an interactor from ready values, bypassing providers.
   */
  public static UserInteractor newUserInteractor(
      IUserService userService,
      PrefsStorage prefsStorage,
      Object settingsStorage,
      UserStorage userStorage,
      String apiKey,
      IOrderInteractor orderInteractor,
      IPaymentInteractor paymentInteractor,
      IConfigInteractor configInteractor,
      StorageManager storageManager,
      ApplicationStorage applicationStorage) {
    return new UserInteractor(
        userService,
        prefsStorage,
        (SettingsStorage) settingsStorage,
        userStorage,
        apiKey,
        orderInteractor,
        paymentInteractor,
        configInteractor,
        storageManager,
        applicationStorage);
  }
}
