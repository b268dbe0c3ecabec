/*
 * Dagger Factory that builds a new PrefsStorage on every get(), pulling the plain and secured
 * SharedPreferences from their providers at that moment. create() only keeps the two providers.
 * newPrefsStorage() builds straight from given instances without providers.
 */
package pl.valritia.domain.interactor;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefsStorage_Factory implements Factory<PrefsStorage> {
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<SharedPreferences> securedSharedPrefsProvider;

  public PrefsStorage_Factory(Provider<SharedPreferences> prefsProvider,
      Provider<SharedPreferences> securedSharedPrefsProvider) {
    this.prefsProvider = prefsProvider;
    this.securedSharedPrefsProvider = securedSharedPrefsProvider;
  }

  @Override
  public PrefsStorage get() {
    // Argument order matches the constructor: the first store is the plain one and the second the
    // secured one, so swapping the providers would put passwords in the plain store.
    return new PrefsStorage(prefsProvider.get(), securedSharedPrefsProvider.get());
  }

  public static PrefsStorage_Factory create(Provider<SharedPreferences> prefsProvider,
      Provider<SharedPreferences> securedSharedPrefsProvider) {
    return new PrefsStorage_Factory(prefsProvider, securedSharedPrefsProvider);
  }

  public static PrefsStorage newPrefsStorage(SharedPreferences prefs,
      SharedPreferences securedSharedPrefs) {
    return new PrefsStorage(prefs, securedSharedPrefs);
  }
}
