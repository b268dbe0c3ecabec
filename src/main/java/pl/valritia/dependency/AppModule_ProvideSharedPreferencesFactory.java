/*
 * Dagger factory for the "sharedPrefs" binding. get delegates to the static proxy, which asks
 * AppModule.provideSharedPreferences on every call; the factory holds no instance of its own.
 */
package pl.valritia.dependency;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final AppModule module;

    public AppModule_ProvideSharedPreferencesFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public SharedPreferences get() {
        return proxyProvideSharedPreferences(module);
    }

    public static AppModule_ProvideSharedPreferencesFactory create(AppModule module) {
        return new AppModule_ProvideSharedPreferencesFactory(module);
    }

    public static SharedPreferences proxyProvideSharedPreferences(AppModule instance) {
        // checkNotNull turns a null from the module into a NullPointerException with this message,
        // because the binding is not marked @Nullable.
        return Preconditions.checkNotNull(instance.provideSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
