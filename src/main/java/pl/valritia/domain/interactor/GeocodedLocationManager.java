/*
 * Tracks the user's position, taken either from the device location service or from a location set
 * by hand, and publishes it with a street address. Fixes arrive through onLocationChanged. While
 * the source is GPS, each fix is reverse-geocoded by the navigation interactor, and the result
 * goes to currentLocationSubject once the address returns for a fix that is still the latest. Raw
 * fixes go to gpsLocationSubject whatever the source. setCustomLocation switches to CUSTOM and
 * publishes the hand-set position, and setSystemLocation switches back when a location permission
 * is held.
 */
package pl.valritia.domain.interactor;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.valritia.data.GeoPoint;
import pl.valritia.data.UserLocation;
import pl.valritia.interfaces.LowGPSModeListener;
import pl.valritia.location.ValriTiaLocationListener;
import pl.valritia.location.ValriTiaLocationWrapper;
import pl.valritia.utils.PermissionUtils;
import pl.melraro.utils.UiHandler;

import timber.log.Timber;

@Singleton
public class GeocodedLocationManager implements ValriTiaLocationListener {

    public enum LocationSource {
        CUSTOM,
        GPS
    }

    /**
     * Subscription of the most recent reverse-geocoding request; stopLocationUpdates disposes it.
     */
    private Disposable naviDisposeable;

    private BehaviorSubject<UserLocation> currentLocationSubject = BehaviorSubject.create();
    private BehaviorSubject<Location> gpsLocationSubject = BehaviorSubject.create();

    /**
     * Latest GPS fix. It is stored bare before geocoding and replaced by a copy carrying the
     * address once one arrives.
     */
    private UserLocation gpsPosition;
    private UserLocation customPosition;

    private UiHandler mNotificationHandler;
    private ValriTiaLocationWrapper mLocationServiceWrapper;
    private Context context;
    private INavigationInteractor navigationInteractor;
    /**
     * Decides which position getLastKnowLocation returns and whether fixes are geocoded. Each
     * constructor branch sets it.
     */
    private LocationSource locationSource;

    @Inject
    public GeocodedLocationManager(
            Context context,
            ValriTiaLocationWrapper serviceWrapper,
            INavigationInteractor navigationInteractor
    ) {
        this.context = context;
        mNotificationHandler = new UiHandler();
        this.mLocationServiceWrapper = serviceWrapper;
        this.navigationInteractor = navigationInteractor;

        // Without a permission no listener is registered, so no fixes arrive until
        // startLocationService is called after permission is granted.
        if (hasLocationPermission(context)) {
            startLocationService();
        } else {
            locationSource = LocationSource.CUSTOM;
        }
    }

    public void startLocationService() {
        // Without a location permission this does nothing and leaves the source unchanged.
        if (hasLocationPermission(context)) {
            locationSource = LocationSource.GPS;
            mLocationServiceWrapper.registerListener(this);
        }
    }

    public void startLocationUpdates() {
        if (mLocationServiceWrapper != null) {
            mLocationServiceWrapper.startLocationUpdates();
        }
    }

    public void stopLocationUpdates() {
        if (mLocationServiceWrapper != null) {
            mLocationServiceWrapper.stopLocationUpdates();
        }

        // Disposing the pending address lookup keeps a reply that comes after the stop from being
        // published.
        if (naviDisposeable != null) {
            naviDisposeable.dispose();
        }
    }

    private void requestLocationName(final UserLocation location) {
        if (location != null) {
            // Stored first so the reply check below can tell whether a newer fix has replaced this
            // one.
            gpsPosition = location;
            naviDisposeable = navigationInteractor
                    .revgeocodePoint(new GeoPoint(location.getLatitude(), location.getLongitude()))
                    .subscribe(
                            address -> {
                                // Compares by identity, so a reply is dropped if a newer fix or a
                                // switch to CUSTOM came first. For example, if fixes A and then B
                                // arrive, A's address returning after B was stored is ignored.
                                if (locationSource == LocationSource.GPS && gpsPosition == location) {
                                    if (address != null) {
                                        // Pairs the address with the fix it was looked up for,
                                        // coordinates and accuracy, and only while that fix is
                                        // still the latest. A null address sends no notification.
                                        gpsPosition = new UserLocation.Builder(address, location.getLatitude(), location.getLongitude()).accuracy(location.getAccuracy()).build();
                                        notifyLocationChange(gpsPosition);
                                    }
                                }
                            },
                            throwable -> Timber.e(throwable)
                    );
        }
    }

    public UserLocation getLastKnowLocation() {
        // CUSTOM returns the hand-set position, which may be null. GPS returns the latest fix,
        // with or without an address.
        switch (locationSource) {
            case CUSTOM:
                return customPosition;
            case GPS:
                return gpsPosition;
            default:
                return null;
        }
    }

    public void setCustomLocation(UserLocation customPosition) {
        locationSource = LocationSource.CUSTOM;
        this.customPosition = customPosition;
        // Posted through the UI handler, and the field is read when the post runs. If this is
        // called twice in quick succession, both posts publish the second value, and a null
        // position publishes nothing.
        mNotificationHandler.post(() -> notifyLocationChange(GeocodedLocationManager.this.customPosition));
    }

    /***
     *  Switches back to the GPS position, dropping the custom one
     */
    public void setSystemLocation() {
        // Without a permission nothing changes: the source stays CUSTOM and the custom position is
        // kept. No notification is sent here, so subscribers see a GPS position only when the next
        // fix's address arrives.
        if (GeocodedLocationManager.this.hasLocationPermission(GeocodedLocationManager.this.context)) {
            locationSource = LocationSource.GPS;
            customPosition = null;
        }
    }

    private void notifyLocationChange(final UserLocation location) {
        if (location != null) {
            currentLocationSubject.onNext(location);
        }
    }

    public void checkLocationSettings(Activity activity, LowGPSModeListener listener){
        if (mLocationServiceWrapper != null) {
            mLocationServiceWrapper.checkLocationSettings(listener, activity );
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            // Under CUSTOM the fix is neither geocoded nor stored in gpsPosition, but it is still
            // published raw below.
            if (getLocationSource() == LocationSource.GPS) {
                requestLocationName(
                        new UserLocation.Builder(
                                location.getLatitude(),
                                location.getLongitude(),
                                location.getAccuracy()
                        ).build()
                );
            }
            gpsLocationSubject.onNext(location);
        }
    }

    public boolean isLocationEnable() {
        // Returns true if either the GPS provider or the network provider is on. A
        // SecurityException from either check counts as that provider being off.
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        try {
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                return true;
            }
        } catch (SecurityException e) {
            // do nothing.
        }
        try {
            if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                return true;
            }
        } catch (SecurityException e) {
            // do nothing.
        }

        return false;
    }

    public boolean hasLocationPermission(Context context) {
        // True when either the coarse or the fine location permission is held.
        return PermissionUtils.hasAnyPermissions(context, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public BehaviorSubject<UserLocation> getCurrentLocationSubject() {
        return currentLocationSubject;
    }

    public BehaviorSubject<Location> getGpsLocationSubject() {
        return gpsLocationSubject;
    }

    public UserLocation getGpsPosition() {
        return gpsPosition;
    }

    public UserLocation getLastGPSLocation() {
        return gpsPosition;
    }

    public LocationSource getLocationSource() {
        return locationSource;
    }
}
