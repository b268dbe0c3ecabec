/*
 * Dagger factory for a String binding with the module as its only dependency: get() returns
 * ServiceModule.selectPickupPointsUrl() each time, and nothing is cached.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the URL of the pickup-point API, asked from the module on each call.
 */
public final class ServiceModule_SelectPickupPointsUrlFactory implements Factory<String> {
  private final ServiceModule module;

  public ServiceModule_SelectPickupPointsUrlFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxySelectPickupPointsUrl(module);
  }

  public static ServiceModule_SelectPickupPointsUrlFactory create(ServiceModule module) {
    return new ServiceModule_SelectPickupPointsUrlFactory(module);
  }

  public static String proxySelectPickupPointsUrl(ServiceModule instance) {
    // Throws NullPointerException with this message if the module returns a null URL.
    return Preconditions.<String>checkNotNull(
        instance.selectPickupPointsUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
