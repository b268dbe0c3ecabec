/*
 * Sends each analytics event to both Firebase Analytics and the Facebook AppEventsLogger under the
 * same name and params, and answers user-type questions by asking the application's UserManager on
 * every call.
 */
package pl.valritia.domain.interactor;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;

import pl.valritia.ValritiaApplication;

public class AppAnalyticsInteractor implements IAnalyticsInteractor {
    private final FirebaseAnalytics firebaseAnalytics;
    private final AppEventsLogger appEventsLogger;

    @Inject
    public AppAnalyticsInteractor(FirebaseAnalytics firebaseAnalytics, AppEventsLogger appEventsLogger) {
        this.firebaseAnalytics = firebaseAnalytics;
        this.appEventsLogger = appEventsLogger;
    }

    @Override
    public void addEvent(String event) {
        // The one-argument form sends a null params bundle to both loggers.
        addEvent(event, null);
    }

    @Override
    public void addEvent(String event, Bundle params) {
        // Firebase is called first, then Facebook, with the same Bundle instance.
        firebaseAnalytics.logEvent(event, params);
        appEventsLogger.logEvent(event, params);
    }

    @Override
    public boolean isPrivateUser() {
        // Nothing is cached here, so a change of user is seen on the next call.
        return ValritiaApplication.getUserManager().isPrivateUser();
    }

    @Override
    public boolean isBusinessUser() {
        return ValritiaApplication.getUserManager().isBusinesUser();
    }

    @Override
    public boolean isVoucherUser() {
        return ValritiaApplication.getUserManager().isVoucherUser();
    }

}
