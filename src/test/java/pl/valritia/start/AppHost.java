package pl.valritia.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import stub.backend.BackendServer;
import stub.googleapis.GoogleApisServer;
import stub.routing.RoutingServer;

/**
 * The host's part of a run of the app under Robolectric, and no more: the stand-in servers on this
 * machine with the settings that point the app at them, the user's answers to permission requests,
 * the start of each activity the app asks for, and a PNG of each screen.
 */
public final class AppHost {
    private static BackendServer backend;
    private static Object lastAnswered;

    private AppHost() {
    }

    /** Starts the stand-ins once per JVM and points the app's URL settings at them. */
    public static synchronized BackendServer startServers() throws IOException {
        if (backend == null) {
            backend = BackendServer.start(0);
            System.setProperty("valritia.backendUrl", backend.url());
            System.setProperty("valritia.routingUrl", RoutingServer.start(0).url());
            GoogleApisServer google = GoogleApisServer.start(0);
            System.setProperty("valritia.directionsUrl", google.directionsUrl());
            System.setProperty("valritia.routesUrl", google.routesUrl());
            System.setProperty("valritia.routeMatrixUrl", google.routeMatrixUrl());
            System.setProperty("valritia.pickupPointsUrl", google.pickupPointsUrl());
        }
        return backend;
    }

    /** Creates the content providers the manifest declares, as Android does when the app's process starts. */
    @SuppressWarnings("unchecked")
    public static void startProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        android.content.pm.ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (android.content.pm.ProviderInfo info : providers == null ? new android.content.pm.ProviderInfo[0] : providers) {
            Robolectric.setupContentProvider((Class<? extends android.content.ContentProvider>) Class.forName(info.name), info.authority);
        }
    }

    /** Puts the device at a place, as its GPS reports it. */
    public static void placeDevice(double latitude, double longitude) {
        LocationManager locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Starts an activity as the system does and shows it. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    /** Grants every permission the app declares, as a user who allows all does. */
    public static void grantAll() throws PackageManager.NameNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        String[] permissions = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(permissions == null ? new String[0] : permissions);
    }

    /** Answers the activity's last permission request with the permissions' current grants. */
    public static boolean answerPermissionRequest(Activity activity) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == lastAnswered) {
            return false;
        }
        lastAnswered = request;
        int[] grants = new int[request.requestedPermissions.length];
        for (int i = 0; i < grants.length; i++) {
            grants[i] = activity.checkSelfPermission(request.requestedPermissions[i]);
        }
        // As the system's dispatch does, the request ends before it is answered, so the app can make the next one.
        ReflectionHelpers.setField(Activity.class, activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, grants);
        idle();
        return true;
    }

    /**
     * Runs the main thread while the app works on its other threads, answering its permission
     * requests, until it starts another activity; null when none is started within the time.
     */
    public static Intent awaitStarted(Activity activity, long seconds) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds);
        while (System.nanoTime() < end) {
            idle();
            answerPermissionRequest(activity);
            Intent started = shadowOf(activity).getNextStartedActivity();
            // The permission dialog's own intent is answered above, not followed.
            if (started != null && started.getComponent() != null) {
                return started;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** Starts the activity the app asked for, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Intent intent) throws ClassNotFoundException {
        return launch((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the activity's window with the app's own views into target/screens/NAME.png. */
    public static File savePng(Activity activity, String name) throws IOException {
        idle();
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
