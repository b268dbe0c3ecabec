/*
 * Adapts ServiceBridgeModule.getFirebaseAnalyticsService to Factory for FirebaseAnalytics. It
 * obtains a Context from the stored provider and passes it through the static proxy, which calls
 * the module and checks the result. The module method delegates to FirebaseAnalytics.getInstance.
 */
package pl.valritia.dependency;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceBridgeModule_GetFirebaseAnalyticsServiceFactory
    implements Factory<FirebaseAnalytics> {
  private final ServiceBridgeModule module;
  private final Provider<Context> applicationProvider;
  public ServiceBridgeModule_GetFirebaseAnalyticsServiceFactory(ServiceBridgeModule module, Provider<Context> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // The Context is re-fetched on every call, because the factory itself holds no
    // FirebaseAnalytics reference.
    return proxyGetFirebaseAnalyticsService(module, applicationProvider.get());
  }

  public static ServiceBridgeModule_GetFirebaseAnalyticsServiceFactory create(ServiceBridgeModule module, Provider<Context> applicationProvider) {
    return new ServiceBridgeModule_GetFirebaseAnalyticsServiceFactory(module, applicationProvider);
  }

  /**
   * A null from the module method becomes a NullPointerException carrying the message, so callers
   * either get a usable object or fail at lookup.
   */
  public static FirebaseAnalytics proxyGetFirebaseAnalyticsService(ServiceBridgeModule instance, Context application) {
    return Preconditions.checkNotNull(
        instance.getFirebaseAnalyticsService(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
