/*
 * Dagger factory for the second Places key, built the same way as the first. The module method
 * receives the current Context from the provider, and its result is handed out through get().
 */
package pl.valritia.dependency;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the Places API key for pro reckoning from a string resource, read again on each call.
 */
public final class ServiceModule_ProvidePlacesApiKeyOdrdFactory implements Factory<String> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  public ServiceModule_ProvidePlacesApiKeyOdrdFactory(ServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return proxyProvidePlacesApiKeyOdrd(module, contextProvider.get());
  }

  public static ServiceModule_ProvidePlacesApiKeyOdrdFactory create(ServiceModule module, Provider<Context> contextProvider) {
    return new ServiceModule_ProvidePlacesApiKeyOdrdFactory(module, contextProvider);
  }

  /**
   * Static form that works without a factory instance. A null return from providePlacesApiKeyOdrd
   * throws NullPointerException with the given message, so no null key reaches an injection site.
   */
  public static String proxyProvidePlacesApiKeyOdrd(ServiceModule instance, Context context) {
    return Preconditions.<String>checkNotNull(
        instance.providePlacesApiKeyOdrd(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
