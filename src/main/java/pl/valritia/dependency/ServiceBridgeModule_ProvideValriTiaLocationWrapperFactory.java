/*
 * Lets the component obtain the location wrapper binding on demand. The module and the Context
 * provider are set once in the constructor. get() passes the current Context into the static
 * proxy, which calls the module method and rejects a null result.
 */
package pl.valritia.dependency;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.valritia.location.ValriTiaLocationWrapper;

/**
 * Wraps provideValriTiaLocationWrapper as a Factory. Each LocationServiceWrapper it returns is built
 * from the component's Context.
 */
public final class ServiceBridgeModule_ProvideValriTiaLocationWrapperFactory
    implements Factory<ValriTiaLocationWrapper> {
  private final ServiceBridgeModule module;
  private final Provider<Context> contextProvider;
  public ServiceBridgeModule_ProvideValriTiaLocationWrapperFactory(ServiceBridgeModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ValriTiaLocationWrapper get() {
    // This factory stores no instance, and the module method constructs a new wrapper with new, so
    // each direct call to get() yields a distinct object.
    return proxyProvideValriTiaLocationWrapper(module, contextProvider.get());
  }

  public static ServiceBridgeModule_ProvideValriTiaLocationWrapperFactory create(ServiceBridgeModule module, Provider<Context> contextProvider) {
    return new ServiceBridgeModule_ProvideValriTiaLocationWrapperFactory(module, contextProvider);
  }

  /**
   * The module method returns the result of new, so in practice the null check here does not
   * trigger, but it still enforces the non-null rule for this binding.
   */
  public static ValriTiaLocationWrapper proxyProvideValriTiaLocationWrapper(ServiceBridgeModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideValriTiaLocationWrapper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
