/*
 * Exposes location operations to the domain layer by forwarding each call to a single
 * GeocodedLocationManager, which reports the selected source (GPS or custom) and provides the
 * location streams. Both streams are delivered on the Android main thread and re-subscribed after
 * errors. Two methods go around the manager and use application-wide singletons to update the
 * stored location entities of the signed-in user.
 */
package pl.valritia.domain.interactor;

import android.app.Activity;
import android.location.Location;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import pl.valritia.ValritiaApplication;
import pl.valritia.data.UserLocation;
import pl.valritia.interfaces.LowGPSModeListener;
import pl.valritia.utils.LocationUtils;

public class LocationInteractor implements ILocationInteractor {

    private final GeocodedLocationManager geocodedLocationManager;

    @Inject
    public LocationInteractor(GeocodedLocationManager geocodedLocationManager) {
        this.geocodedLocationManager = geocodedLocationManager;
    }

    @Override
    public void setCustomLocation(UserLocation address) {
        geocodedLocationManager.setCustomLocation(address);
    }

    @Override
    public void setSystemLocation() {
        geocodedLocationManager.setSystemLocation();
    }

    @Override
    public UserLocation getLastGPSLocation() {
        return geocodedLocationManager.getLastGPSLocation();
    }

    @Override
    public UserLocation getLastKnowLocation() {
        return geocodedLocationManager.getLastKnowLocation();
    }

    @Override
    public void startLocationService() {
        geocodedLocationManager.startLocationService();
    }

    @Override
    public boolean isLocationEnabled() {
        return geocodedLocationManager.isLocationEnable();
    }

    @Override
    public boolean isGPSLocation() {
        // True only when the manager reports GPS as the source; a null source gives false because
        // the constant is the receiver of equals.
        return GeocodedLocationManager.LocationSource.GPS.equals(geocodedLocationManager.getLocationSource());
    }

    @Override
    public boolean isCustomLocation() {
        return GeocodedLocationManager.LocationSource.CUSTOM.equals(geocodedLocationManager.getLocationSource());
    }

    @Override
    public void checkLocationSettings(Activity activity, LowGPSModeListener listener) {
        geocodedLocationManager.checkLocationSettings(activity, listener);
    }

    @Override
    public Observable<UserLocation> subscribeToUserLocation() {
        // retry() re-subscribes to the subject without limit after any error, so subscribers never
        // receive onError; observeOn moves delivery to the main thread.
        return geocodedLocationManager.getCurrentLocationSubject().observeOn(AndroidSchedulers.mainThread()).retry();
    }

    @Override
    public Observable<Location> subscribeToGpsLocation() {
        return geocodedLocationManager.getGpsLocationSubject().observeOn(AndroidSchedulers.mainThread()).retry();
    }

    @Override
    public void stopLocation() {
        geocodedLocationManager.stopLocationUpdates();
    }

    @Override
    public void startLocation() {
        geocodedLocationManager.startLocationUpdates();
    }

    @Override
    public Completable saveHintForLocation(UserLocation userLocation, String note) {
        // The hint is written onto the passed object when the Completable is subscribed, not when
        // this method is called; the stored entities for the current user's email are then loaded
        // and handed, together with this location, to LocationUtils, and ignoreElement discards
        // the list itself.
        return Single.fromCallable(() -> {
            userLocation.setHint(note);
            return userLocation;
        }).flatMap(location -> {
            String emailCurrent = ValritiaApplication.getUserManager().getUser().getEmail();
            return ValritiaApplication.getLocationSourceImpl().getLocationEntity(emailCurrent);
        }).doOnSuccess(userLocationEntities -> {
            LocationUtils.addHintForThisLocation(userLocation, LocationUtils.addUserLocationToList(userLocationEntities));
        }).ignoreElement();
    }

    @Override
    public Completable addAddressToLastAddresses(UserLocation ul) {
        return LocationUtils.addAddressToLastAddresses(ul);
    }

    @Override
    public void setFinishedLastUserLocations(String email) {
        // Fire-and-forget: the call is subscribed here with empty callbacks, so completion and
        // errors are both dropped and callers cannot wait on it.
        ValritiaApplication.getLocationSourceImpl().setFinishedLastUserLocations(email).subscribe(() -> {
        }, e -> {
        });
    }
}
