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
        AppInitializer.getInstance(this).initializeComponent(WorkManagerInitializer.class);
        Robolectric.setupContentProvider(PicassoProvider.class);
    }
}
