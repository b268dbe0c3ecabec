/*
 * Exposes ServiceModule.directionsUrl() as a Factory<String>. Both get() and the static proxy call
 * the module method, and the proxy throws NullPointerException with the given message if it
 * returns null. Nothing is cached, so each get() reads the system property again.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_DirectionsUrlFactory implements Factory<String> {
  private final ServiceModule module;

  public ServiceModule_DirectionsUrlFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyDirectionsUrl(module);
  }

  public static ServiceModule_DirectionsUrlFactory create(ServiceModule module) {
    return new ServiceModule_DirectionsUrlFactory(module);
  }

  public static String proxyDirectionsUrl(ServiceModule instance) {
    return Preconditions.<String>checkNotNull(
        instance.directionsUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
