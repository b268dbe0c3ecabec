/*
 * Delivers the backend base URL through Factory.get(), which calls
 * ServiceModule.provideBackendUrl() through the static proxy on every call. A changed
 * valritia.backendUrl property is therefore seen by the next call. A null result raises
 * NullPointerException with the given message.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideBackendUrlFactory implements Factory<String> {
  private final ServiceModule module;

  public ServiceModule_ProvideBackendUrlFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyProvideBackendUrl(module);
  }

  public static ServiceModule_ProvideBackendUrlFactory create(ServiceModule module) {
    return new ServiceModule_ProvideBackendUrlFactory(module);
  }

  public static String proxyProvideBackendUrl(ServiceModule instance) {
    return Preconditions.<String>checkNotNull(
        instance.provideBackendUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
