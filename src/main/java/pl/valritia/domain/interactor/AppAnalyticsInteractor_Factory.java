/*
 * Dagger Factory that builds a new AppAnalyticsInteractor on every get(), taking FirebaseAnalytics
 * and AppEventsLogger from its two Providers at that moment. create wraps the providers, and
 * newAppAnalyticsInteractor builds straight from ready instances.
 */
package pl.valritia.domain.interactor;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppAnalyticsInteractor_Factory implements Factory<AppAnalyticsInteractor> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<AppEventsLogger> appEventsLoggerProvider;

  public AppAnalyticsInteractor_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AppEventsLogger> appEventsLoggerProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.appEventsLoggerProvider = appEventsLoggerProvider;
  }

  @Override
  public AppAnalyticsInteractor get() {
    // Both providers are asked on each call, and this class keeps no instance between calls.
    return newAppAnalyticsInteractor(firebaseAnalyticsProvider.get(), appEventsLoggerProvider.get());
  }

  public static AppAnalyticsInteractor_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AppEventsLogger> appEventsLoggerProvider) {
    return new AppAnalyticsInteractor_Factory(firebaseAnalyticsProvider, appEventsLoggerProvider);
  }

  public static AppAnalyticsInteractor newAppAnalyticsInteractor(
      FirebaseAnalytics firebaseAnalytics, AppEventsLogger appEventsLogger) {
    return new AppAnalyticsInteractor(firebaseAnalytics, appEventsLogger);
  }
}
