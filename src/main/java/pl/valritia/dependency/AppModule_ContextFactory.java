/*
 * Dagger factory that hands out the Context returned by AppModule.context(). It calls the module
 * each time get() runs and holds no copy of its own.
 */
package pl.valritia.dependency;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the application context the module holds.
 */
public final class AppModule_ContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return proxyContext(module);
  }

  public static AppModule_ContextFactory create(AppModule module) {
    return new AppModule_ContextFactory(module);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null.
   */
  public static Context proxyContext(AppModule instance) {
    return Preconditions.<Context>checkNotNull(
        instance.context(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
