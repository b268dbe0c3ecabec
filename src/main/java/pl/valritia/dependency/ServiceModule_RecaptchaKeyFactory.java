/*
 * Dagger factory for a String binding: get() takes a Context from contextProvider and returns
 * ServiceModule.recaptchaKey(context). Nothing is cached, so the module method runs on every call.
 */
package pl.valritia.dependency;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the reCAPTCHA key from a string resource, read again on each call.
 */
public final class ServiceModule_RecaptchaKeyFactory implements Factory<String> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  public ServiceModule_RecaptchaKeyFactory(ServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The Context is resolved first because the module needs it to produce the key.
    return proxyRecaptchaKey(module, contextProvider.get());
  }

  public static ServiceModule_RecaptchaKeyFactory create(ServiceModule module, Provider<Context> contextProvider) {
    return new ServiceModule_RecaptchaKeyFactory(module, contextProvider);
  }

  public static String proxyRecaptchaKey(ServiceModule instance, Context context) {
    // A null key throws NullPointerException with this message, so an injected key is never null.
    return Preconditions.<String>checkNotNull(
        instance.recaptchaKey(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
