/*
 * Dagger factory for the IUserService binding: get() fetches a UserService from serviceProvider,
 * runs it through ServiceModule.provideUserService and returns that result. The factory holds only
 * the module and the provider, so each call repeats both steps.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.valritia.domain.network.services.user.IUserService;
import pl.valritia.domain.network.services.user.UserService;

/**
 * Binds IUserService to the UserService from serviceProvider, passed through the module unchanged.
 */
public final class ServiceModule_ProvideUserServiceFactory implements Factory<IUserService> {
  private final ServiceModule module;

  private final Provider<UserService> serviceProvider;

  public ServiceModule_ProvideUserServiceFactory(ServiceModule module, Provider<UserService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public IUserService get() {
    // The provider is resolved before the module method runs, because the module needs the
    // UserService as its argument.
    return proxyProvideUserService(module, serviceProvider.get());
  }

  public static ServiceModule_ProvideUserServiceFactory create(ServiceModule module, Provider<UserService> serviceProvider) {
    return new ServiceModule_ProvideUserServiceFactory(module, serviceProvider);
  }

  public static IUserService proxyProvideUserService(ServiceModule instance, UserService service) {
    // A null from provideUserService throws NullPointerException with this message rather than
    // reaching the caller.
    return Preconditions.<IUserService>checkNotNull(
        instance.provideUserService(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
