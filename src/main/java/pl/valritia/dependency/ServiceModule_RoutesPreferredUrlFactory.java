/*
 * Dagger factory for a String binding that needs only the module: get() returns
 * ServiceModule.routesPreferredUrl() each time it is called, with no caching.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the URL of the Routes API, asked from the module on each call.
 */
public final class ServiceModule_RoutesPreferredUrlFactory implements Factory<String> {
  private final ServiceModule module;

  public ServiceModule_RoutesPreferredUrlFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyRoutesPreferredUrl(module);
  }

  public static ServiceModule_RoutesPreferredUrlFactory create(ServiceModule module) {
    return new ServiceModule_RoutesPreferredUrlFactory(module);
  }

  public static String proxyRoutesPreferredUrl(ServiceModule instance) {
    // A null from routesPreferredUrl throws NullPointerException with this message rather than
    // injecting null.
    return Preconditions.<String>checkNotNull(
        instance.routesPreferredUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
