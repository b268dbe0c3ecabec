/*
 * Dagger factory for a String binding: get() takes a Context from contextProvider and returns
 * ServiceModule.selectPickupPointsKey(context). No result is stored, so both the provider and the
 * module method run again on every call.
 */
package pl.valritia.dependency;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the pickup-point API key from a string resource, read again on each call.
 */
public final class ServiceModule_SelectPickupPointsKeyFactory implements Factory<String> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  public ServiceModule_SelectPickupPointsKeyFactory(ServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The Context is resolved before the module call because the key is produced from it.
    return proxySelectPickupPointsKey(module, contextProvider.get());
  }

  public static ServiceModule_SelectPickupPointsKeyFactory create(ServiceModule module, Provider<Context> contextProvider) {
    return new ServiceModule_SelectPickupPointsKeyFactory(module, contextProvider);
  }

  public static String proxySelectPickupPointsKey(ServiceModule instance, Context context) {
    // A null key from selectPickupPointsKey throws NullPointerException with this message.
    return Preconditions.<String>checkNotNull(
        instance.selectPickupPointsKey(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
