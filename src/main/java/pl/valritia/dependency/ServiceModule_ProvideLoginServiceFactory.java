/*
 * Binds ILoginService. get() takes a LoginService from serviceProvider and routes it through
 * ServiceModule.provideLoginService by way of the static proxy. That call returns the same object
 * typed as the interface, and the proxy throws NullPointerException when the module returns null.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.valritia.domain.network.services.login.ILoginService;
import pl.valritia.domain.network.services.login.LoginService;

public final class ServiceModule_ProvideLoginServiceFactory implements Factory<ILoginService> {
  private final ServiceModule module;

  private final Provider<LoginService> serviceProvider;

  public ServiceModule_ProvideLoginServiceFactory(
      ServiceModule module, Provider<LoginService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ILoginService get() {
    // The provider is asked on every call; whether one LoginService is shared depends on that
    // provider, not on this factory, which caches nothing.
    return proxyProvideLoginService(module, serviceProvider.get());
  }

  public static ServiceModule_ProvideLoginServiceFactory create(
      ServiceModule module, Provider<LoginService> serviceProvider) {
    return new ServiceModule_ProvideLoginServiceFactory(module, serviceProvider);
  }

  public static ILoginService proxyProvideLoginService(
      ServiceModule instance, LoginService service) {
    return Preconditions.<ILoginService>checkNotNull(
        instance.provideLoginService(service),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
