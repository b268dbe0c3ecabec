/*
 * Dagger factory that asks ServiceModule for the Places key, passing it a Context taken from the
 * injected provider at the moment get() is called.
 */
package pl.valritia.dependency;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the Places API key from a string resource, read again on each call.
 */
public final class ServiceModule_ProvidePlacesApiKeyFactory implements Factory<String> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  public ServiceModule_ProvidePlacesApiKeyFactory(ServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return proxyProvidePlacesApiKey(module, contextProvider.get());
  }

  public static ServiceModule_ProvidePlacesApiKeyFactory create(ServiceModule module, Provider<Context> contextProvider) {
    return new ServiceModule_ProvidePlacesApiKeyFactory(module, contextProvider);
  }

  /**
   * Static entry point that works without a factory instance. A null key from the module raises
   * NullPointerException with the given message instead of being injected.
   */
  public static String proxyProvidePlacesApiKey(ServiceModule instance, Context context) {
    return Preconditions.<String>checkNotNull(
        instance.providePlacesApiKey(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
