/*
 * Dagger factory that produces the Facebook AppEventsLogger. get obtains a Context from
 * applicationProvider and passes it to the module's getFacebookAppEventsLogger. create wraps the
 * module and the provider, and the static proxy method runs the module call directly.
 */
package pl.valritia.dependency;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_GetAppEventsLoggerServiceFactory implements Factory<AppEventsLogger> {
    /**
     * The module call goes to a ServiceBridgeModule, not to the ServiceModule that
     * ServiceModule_Proxy creates.
     */
    private final ServiceBridgeModule module;
    private final Provider<Context> applicationProvider;

    public ServiceModule_GetAppEventsLoggerServiceFactory(ServiceBridgeModule module,
            Provider<Context> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AppEventsLogger get() {
        // Requests a Context from the provider on every get; no logger is cached here.
        return proxyGetAppEventsLoggerService(module, applicationProvider.get());
    }

    public static ServiceModule_GetAppEventsLoggerServiceFactory create(ServiceBridgeModule module,
            Provider<Context> applicationProvider) {
        return new ServiceModule_GetAppEventsLoggerServiceFactory(module, applicationProvider);
    }

    public static AppEventsLogger proxyGetAppEventsLoggerService(ServiceBridgeModule instance,
            Context application) {
        // A null logger from getFacebookAppEventsLogger becomes an immediate NullPointerException
        // here.
        return Preconditions.checkNotNull(
                instance.getFacebookAppEventsLogger(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
