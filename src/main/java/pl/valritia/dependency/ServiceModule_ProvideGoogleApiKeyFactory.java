/*
 * Produces the string bound as googleApiKey. get() asks the Context provider for a Context and
 * hands it, with the stored module, to the static proxy. The proxy calls provideGoogleApiKey and
 * throws NullPointerException if that returns null.
 */
package pl.valritia.dependency;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideGoogleApiKeyFactory implements Factory<String> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  public ServiceModule_ProvideGoogleApiKeyFactory(
      ServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return proxyProvideGoogleApiKey(module, contextProvider.get());
  }

  public static ServiceModule_ProvideGoogleApiKeyFactory create(
      ServiceModule module, Provider<Context> contextProvider) {
    return new ServiceModule_ProvideGoogleApiKeyFactory(module, contextProvider);
  }

  /**
   * Being static, this lets code that holds a module and a Context get the key without building a
   * factory, with the same non-null check as get().
   */
  public static String proxyProvideGoogleApiKey(ServiceModule instance, Context context) {
    return Preconditions.<String>checkNotNull(
        instance.provideGoogleApiKey(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
