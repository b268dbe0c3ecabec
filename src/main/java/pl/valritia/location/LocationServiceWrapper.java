/*
 * Registers this object as a LocationListener with Android's LocationManager for both the GPS and
 * network providers, and forwards each fix to a single ValriTiaLocationListener. The updating flag
 * keeps registrations from doubling: start does nothing while it is set, and stop clears it. Both
 * the start call and any update delivered later require a listener, a LocationManager and one of
 * the location permissions.
 */
package pl.valritia.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import pl.valritia.interfaces.LowGPSModeListener;
import pl.valritia.utils.PermissionUtils;
import android.Manifest;
import timber.log.Timber;

/**
 * The device's position from Android's LocationManager, through GPS and the network provider,
 * delivered to the registered listener on the main thread. Updates run between
 * startLocationUpdates and stopLocationUpdates; the last known position is delivered at once.
 */
public class LocationServiceWrapper implements ValriTiaLocationWrapper, LocationListener {

    /**
     * Passed as minTime and minDistance to requestLocationUpdates, which limits how often fixes
     * arrive from each provider.
     */
    private static final long MIN_TIME_MS = 5000;
    private static final float MIN_DISTANCE_M = 5;

    private final Context context;
    private final LocationManager locationManager;
    private ValriTiaLocationListener listener;
    private boolean updating;

    public LocationServiceWrapper(Context context) {
        // The application context is kept so that this long-lived object does not hold on to an
        // Activity.
        this.context = context.getApplicationContext();
        // getSystemService may return null, so each use below checks locationManager first.
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void registerListener(ValriTiaLocationListener listener) {
        // Replaces any earlier listener. If updates are already running, the start call below
        // returns at once and the new listener simply receives the next fixes.
        this.listener = listener;
        startLocationUpdates();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void startLocationUpdates() {
        // Without a listener or permission this returns before updating is set, so a later call
        // can still start the updates.
        if (updating || listener == null || locationManager == null || !hasPermission()) {
            return;
        }
        updating = true;
        Location last = null;
        // Each provider sits in its own try, so when one is missing or refused
        // (IllegalArgumentException or SecurityException) the other is still registered.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this, Looper.getMainLooper());
                if (locationManager.isProviderEnabled(provider)) {
                    Location known = locationManager.getLastKnownLocation(provider);
                    // Keeps the newest fix by getTime(): with a GPS fix at time 1000 and a network
                    // fix at 3000, the network fix is chosen.
                    if (known != null && (last == null || known.getTime() > last.getTime())) {
                        last = known;
                    }
                }
            } catch (SecurityException | IllegalArgumentException e) {
                Timber.e(e, "location provider %s", provider);
            }
        }
        if (last != null) {
            // Delivered at once, on the caller's thread, so the listener has a position before the
            // first update arrives.
            onLocationChanged(last);
        }
    }

    @Override
    public void stopLocationUpdates() {
        if (updating && locationManager != null) {
            // Removes both provider registrations, since each one used this same listener object.
            locationManager.removeUpdates(this);
        }
        updating = false;
    }

    /**
     * Tells the listener when GPS is off, so positions come from the network alone.
     */
    @Override
    public void checkLocationSettings(LowGPSModeListener listener, Activity activity) {
        // A disabled GPS provider is reported to the listener; the activity parameter is not used
        // here.
        if (locationManager != null && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            listener.onLowGPSMode();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Fixes that arrive while no listener is registered are dropped.
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    private boolean hasPermission() {
        // Either the coarse or the fine location permission is enough.
        return PermissionUtils.hasAnyPermissions(context, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }
}
