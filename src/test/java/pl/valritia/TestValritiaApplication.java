package pl.valritia;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import java.lang.reflect.Field;

import pl.valritia.dbRoom.database.AppDatabase;

/**
 * Robolectric starts this in place of ValritiaApplication (its Test-prefixed name). Each test gets
 * a new application and data directory, but AppDatabase keeps its instance in a static field of
 * the shared sandbox: it is closed and dropped first, so every test opens its own database.
 */
public class TestValritiaApplication extends ValritiaApplication {

    @Override
    public void onCreate() {
        try {
            Field instance = AppDatabase.class.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            AppDatabase database = (AppDatabase) instance.get(null);
            if (database != null) {
                database.close();
                instance.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
        // On a device androidx.startup's provider initializes WorkManager, which Braintree asks for;
        // Robolectric runs no such provider. The first test's instance serves the later ones.
        try {
            WorkManager.initialize(this, new Configuration.Builder().build());
        } catch (IllegalStateException alreadyInitialized) {
            // kept from an earlier test
        }
    }
}
