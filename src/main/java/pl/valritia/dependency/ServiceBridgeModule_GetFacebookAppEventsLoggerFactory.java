/*
 * Exposes ServiceBridgeModule.getFacebookAppEventsLogger as a Factory of AppEventsLogger. The
 * Context is taken from the stored provider each time get() runs. The static proxy then calls the
 * module method and rejects a null result.
 */
package pl.valritia.dependency;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceBridgeModule_GetFacebookAppEventsLoggerFactory
    implements Factory<AppEventsLogger> {
  private final ServiceBridgeModule module;
  private final Provider<Context> applicationProvider;
  public ServiceBridgeModule_GetFacebookAppEventsLoggerFactory(ServiceBridgeModule module, Provider<Context> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppEventsLogger get() {
    // The module method calls AppEventsLogger.newLogger on every invocation, and this factory
    // keeps nothing, so each get() produces a fresh logger.
    return proxyGetFacebookAppEventsLogger(module, applicationProvider.get());
  }

  public static ServiceBridgeModule_GetFacebookAppEventsLoggerFactory create(ServiceBridgeModule module, Provider<Context> applicationProvider) {
    return new ServiceBridgeModule_GetFacebookAppEventsLoggerFactory(module, applicationProvider);
  }

  /**
   * NullPointerException with the message is thrown if the module method returns null.
   */
  public static AppEventsLogger proxyGetFacebookAppEventsLogger(ServiceBridgeModule instance, Context application) {
    return Preconditions.checkNotNull(
        instance.getFacebookAppEventsLogger(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
