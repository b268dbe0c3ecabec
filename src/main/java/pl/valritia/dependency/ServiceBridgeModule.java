/*
 * Dagger module that binds platform and third-party services. It builds the location wrapper from
 * a Context, obtains the Firebase Analytics and Facebook event logger objects, and maps three
 * interface types onto concrete implementations. Every method is @Singleton, and each needs a
 * Context or the concrete implementation to be bindable in the component that installs this
 * module.
 */
package pl.valritia.dependency;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Provides;

import javax.inject.Singleton;

import pl.valritia.domain.interactor.AppAnalyticsInteractor;
import pl.valritia.domain.interactor.FirebaseDeepLinkInteractor;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.IDeepLinkInteractor;
import pl.valritia.domain.network.navigation.GoogleNavigationFacade;
import pl.valritia.domain.network.services.navigation.INavigationService;
import pl.valritia.location.ValriTiaLocationWrapper;
import pl.valritia.location.LocationServiceWrapper;

@dagger.Module
public class ServiceBridgeModule {
    public ServiceBridgeModule() {

    }

    @Provides
    @Singleton
    public ValriTiaLocationWrapper provideValriTiaLocationWrapper(Context context) {
        // The declared return type is the ValriTiaLocationWrapper interface, while the concrete
        // LocationServiceWrapper is built here from the injected Context.
        return new LocationServiceWrapper(context);
    }

    /**
     * FirebaseAnalytics.getInstance is the library's own shared-instance accessor, whereas the
     * Facebook logger on the next line is created with newLogger.
     */
    @Provides @Singleton FirebaseAnalytics getFirebaseAnalyticsService(Context application) { return FirebaseAnalytics.getInstance(application); }
    @Provides @Singleton AppEventsLogger getFacebookAppEventsLogger(Context application) { return  AppEventsLogger.newLogger(application); }

    /**
     * This and the two methods below return their argument unchanged, so a request for the
     * interface receives the very object bound for the concrete class.
     */
    @Provides
    @Singleton
    IAnalyticsInteractor providesAnalyticsInteractor(AppAnalyticsInteractor interactor) {
        return interactor;
    }

    @Provides
    @Singleton
    IDeepLinkInteractor providesDeepLinkInteractor(FirebaseDeepLinkInteractor interactor) {
        return interactor;
    }

    /**
     * The method name mentions an interactor, but it binds INavigationService to
     * GoogleNavigationFacade.
     */
    @Provides @Singleton INavigationService providesNavigationInteractor(GoogleNavigationFacade facade) {
        return facade;
    }
}
