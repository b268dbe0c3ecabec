package pl.valritia.ui.screen.map;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import io.reactivex.observers.TestObserver;
import pl.valritia.R;
import pl.valritia.ValritiaApplication;
import pl.valritia.data.LoginDto;
import pl.valritia.dependency.AppComponent;
import pl.valritia.mangers.UserManager;
import stub.backend.BackendServer;
import stub.routing.RoutingServer;

/**
 * What the map and address tests share: the backend and routing stand-ins on 127.0.0.1 with the
 * app pointed at them, the stand-in's business passenger logged in through the app, a GPS fix in
 * the stand-in city, screens launched as the launcher leaves the app, drags on the map stand-in, and waiting on the
 * main looper for the servers' answers.
 */
public final class MapFlow {

    /** A point on Marszałkowska, in the stand-in's city zone. */
    public static final double LAT = 52.2297, LON = 21.0122;

    private static BackendServer backend;
    private static RoutingServer routing;

    private MapFlow() {
    }

    /** Call from @BeforeClass: each test class gets fresh servers. */
    public static synchronized void startServers() throws IOException {
        if (backend != null) {
            backend.stop();
            routing.stop();
        }
        backend = BackendServer.start(0);
        routing = RoutingServer.start(0);
        System.setProperty("valritia.backendUrl", backend.url());
        System.setProperty("valritia.routingUrl", routing.url());
    }

    public static AppComponent app() {
        return ValritiaApplication.getComponent(RuntimeEnvironment.getApplication());
    }

    /** Logs the stand-in's passenger in through the app and gives the device a GPS fix at LAT, LON. */
    public static void loggedInAtTheCityCentre() {
        // what the manifest's androidx-startup provider does in the app; Robolectric runs no providers
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(WorkManagerInitializer.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LON);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);
        LoginDto login = new LoginDto.Builder().login("business@example.com").password("secret123")
                .userType(UserManager.UserType.BUSINESS).build();
        TestObserver<Void> done = app().loginIntercator().login(login).test();
        await(() -> done.isTerminated());
        done.assertNoErrors();
        app().applicationInteractor().setAppStartedNormally(true);
        await(() -> !app().zones().getZones().isEmpty());
    }

    public static <A extends Activity> A launch(Class<A> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    /** Waits until the screen starts the next one and returns its intent. */
    public static Intent next(Activity from) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Waits until the screen closes and returns what it handed back. */
    public static Intent result(Activity screen) {
        await(screen::isFinishing);
        return shadowOf(screen).getResultIntent();
    }

    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Drags the map stand-in of the screen by dx, dy pixels, as a finger would. */
    public static void dragMap(FragmentActivity screen, float dx, float dy) {
        ViewGroup fragment = (ViewGroup) screen.getSupportFragmentManager().findFragmentById(R.id.orderedMap).getView();
        View map = fragment.getChildAt(fragment.getChildCount() - 1);
        float x = map.getWidth() / 2f, y = map.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A screen's own field, for what it shows only on the map stand-in. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }
}
