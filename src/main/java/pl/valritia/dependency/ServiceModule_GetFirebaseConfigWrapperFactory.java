/*
 * Wraps ServiceModule.getFirebaseConfigWrapper() as a Factory so the container can obtain the
 * config through get(), which delegates to the static proxy. The factory stores only the module
 * and keeps no value of its own, so get() calls the module method each time it runs.
 */
package pl.valritia.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.valritia.domain.FirebaseConfigWrapper;

public final class ServiceModule_GetFirebaseConfigWrapperFactory implements Factory<FirebaseConfigWrapper> {
  private final ServiceModule module;

  public ServiceModule_GetFirebaseConfigWrapperFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public FirebaseConfigWrapper get() {
    return proxyGetFirebaseConfigWrapper(module);
  }

  public static ServiceModule_GetFirebaseConfigWrapperFactory create(ServiceModule module) {
    return new ServiceModule_GetFirebaseConfigWrapperFactory(module);
  }

  public static FirebaseConfigWrapper proxyGetFirebaseConfigWrapper(ServiceModule instance) {
    // A null config from ValritiaApplication fails here with NullPointerException instead of later at
    // a use site.
    return Preconditions.<FirebaseConfigWrapper>checkNotNull(
        instance.getFirebaseConfigWrapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
