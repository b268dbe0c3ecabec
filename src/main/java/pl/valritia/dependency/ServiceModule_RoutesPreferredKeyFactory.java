/*
 * Dagger factory for a String binding: get() takes a Context from contextProvider and returns
 * ServiceModule.routesPreferredKey(context). The factory keeps no value, so each call asks the
 * module again.
 */
package pl.valritia.dependency;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the Routes API key from a string resource, read again on each call.
 */
public final class ServiceModule_RoutesPreferredKeyFactory implements Factory<String> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  public ServiceModule_RoutesPreferredKeyFactory(ServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The Context comes from the provider on each call, so the module always receives the current
    // binding.
    return proxyRoutesPreferredKey(module, contextProvider.get());
  }

  public static ServiceModule_RoutesPreferredKeyFactory create(ServiceModule module, Provider<Context> contextProvider) {
    return new ServiceModule_RoutesPreferredKeyFactory(module, contextProvider);
  }

  public static String proxyRoutesPreferredKey(ServiceModule instance, Context context) {
    // Throws NullPointerException with this message when the module returns a null key.
    return Preconditions.<String>checkNotNull(
        instance.routesPreferredKey(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
