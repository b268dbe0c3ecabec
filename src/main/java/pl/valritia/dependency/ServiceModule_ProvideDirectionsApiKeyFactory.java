/*
 * Resolves the directions API key. get() fetches a Context from its provider and passes it, with
 * the module, to the static proxy. The proxy calls provideDirectionsApiKey and rejects a null
 * result with NullPointerException.
 */
package pl.valritia.dependency;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideDirectionsApiKeyFactory implements Factory<String> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  public ServiceModule_ProvideDirectionsApiKeyFactory(
      ServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The Context is fetched on each call rather than stored, so the factory uses whatever
    // instance the Context provider yields at that moment.
    return proxyProvideDirectionsApiKey(module, contextProvider.get());
  }

  public static ServiceModule_ProvideDirectionsApiKeyFactory create(
      ServiceModule module, Provider<Context> contextProvider) {
    return new ServiceModule_ProvideDirectionsApiKeyFactory(module, contextProvider);
  }

  public static String proxyProvideDirectionsApiKey(ServiceModule instance, Context context) {
    return Preconditions.<String>checkNotNull(
        instance.provideDirectionsApiKey(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
