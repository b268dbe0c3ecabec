/*
 * Supplies the application Context and two SharedPreferences singletons to the graph: one plain
 * and one encrypted. They are told apart only by the @Named qualifiers "sharedPrefs" and
 * "securedSharedPrefs", so an injection point must name the one it wants.
 */
package pl.valritia.dependency;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class AppModule
{
    public static final String SHARED_PREFERENCES_NAME            = "valriTiaPassenger";
    public static final String ENCRYPTED_SHARED_PREFERENCES_NAME  = "iss_shared_prefs";
    private       final Context context;

    public AppModule(Context context)
    {
        // Only the application context is kept, so the singleton preferences never hold on to a
        // short-lived Activity context that was passed in.
        this.context = context.getApplicationContext();
    }

    @Provides
    public Context context()
    {
        return context;
    }

    @Provides
    @Singleton
    @Named("sharedPrefs")
    public SharedPreferences provideSharedPreferences()
    {
        return context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    @Named("securedSharedPrefs")
    public SharedPreferences provideSecuredSharedPreferences()
    {
        SharedPreferences sharedPreferences = null;

        try
        {
            MasterKey key = new MasterKey.Builder(context)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build();

            sharedPreferences = EncryptedSharedPreferences.create(context, ENCRYPTED_SHARED_PREFERENCES_NAME, key, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        }
        catch (Exception e)
        {
            // If creating the master key or the encrypted file throws, the exception is reported
            // to Crashlytics and then swallowed. In that case the method returns null, so code
            // that injects "securedSharedPrefs" must handle a null value.
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return sharedPreferences;
    }
}
