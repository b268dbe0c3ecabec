/*
 * Dagger factory for the "securedSharedPrefs" binding: get calls provideSecuredSharedPreferences
 * on the held AppModule through the static proxy. Unlike the plain-preferences factory, it has no
 * null check, so a null from the module reaches the caller as is.
 */
package pl.valritia.dependency;

import android.content.SharedPreferences;

import dagger.internal.Factory;

public final class AppModule_ProvideSecuredSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final AppModule module;

    public AppModule_ProvideSecuredSharedPreferencesFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public SharedPreferences get() {
        return proxyProvideSecuredSharedPreferences(module);
    }

    public static AppModule_ProvideSecuredSharedPreferencesFactory create(AppModule module) {
        return new AppModule_ProvideSecuredSharedPreferencesFactory(module);
    }

    public static SharedPreferences proxyProvideSecuredSharedPreferences(AppModule instance) {
        return instance.provideSecuredSharedPreferences();
    }
}
