/*
 * Dagger factory for a String binding with no dependencies: get() returns
 * ServiceModule.routeMatrixUrl() on every call, with nothing cached.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the URL of the route matrix, asked from the module on each call.
 */
public final class ServiceModule_RouteMatrixUrlFactory implements Factory<String> {
  private final ServiceModule module;

  public ServiceModule_RouteMatrixUrlFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyRouteMatrixUrl(module);
  }

  public static ServiceModule_RouteMatrixUrlFactory create(ServiceModule module) {
    return new ServiceModule_RouteMatrixUrlFactory(module);
  }

  public static String proxyRouteMatrixUrl(ServiceModule instance) {
    // A null URL from the module throws NullPointerException with this message.
    return Preconditions.<String>checkNotNull(
        instance.routeMatrixUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
