package pl.valritia;

import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import pl.valritia.dbRoom.database.AppDatabase;

/**
 * Robolectric starts this in place of ValritiaApplication (its Test-prefixed name). Each test gets
 * a new application and data directory, but AppDatabase keeps its instance in a static field of
 * the shared sandbox: it is closed and dropped first, so every test opens its own database.
 * Robolectric runs no manifest provider: WorkManager's and Picasso's, which the screens need, are started here.
 * As the Android runtime does, the host handles what a thread leaves uncaught before the app installs
 * its own handlers (Crashlytics' handler ends the process when it has no default one to hand on to).
 */
public class TestValritiaApplication extends ValritiaApplication {

    @Override
    public void onCreate() {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        }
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
        AppInitializer.getInstance(this).initializeComponent(WorkManagerInitializer.class);
        Robolectric.setupContentProvider(PicassoProvider.class);
    }
}
