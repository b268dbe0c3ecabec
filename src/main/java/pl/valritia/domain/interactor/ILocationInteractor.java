/*
 * Declares location handling: starting and stopping updates, streams of user and raw GPS
 * locations, switching between a custom and the system location, and keeping recent addresses and
 * hints. The subscribe methods return Observables that keep emitting until disposed, while the get
 * methods return a UserLocation synchronously.
 */
package pl.valritia.domain.interactor;

import android.app.Activity;
import android.location.Location;

import io.reactivex.Completable;
import io.reactivex.Observable;

import pl.valritia.data.UserLocation;
import pl.valritia.interfaces.LowGPSModeListener;

public interface ILocationInteractor {
    void startLocation();
    void stopLocation();
    void startLocationService();

    Observable<UserLocation> subscribeToUserLocation();
    Observable<Location> subscribeToGpsLocation();
    void setCustomLocation(UserLocation location);
    void setSystemLocation();

    boolean isCustomLocation();
    boolean isGPSLocation();
    UserLocation getLastKnowLocation();
    UserLocation getLastGPSLocation();

    boolean isLocationEnabled();

    /**
     * The listener receives the outcome, since the method itself returns nothing.
     */
    void checkLocationSettings(Activity activity, LowGPSModeListener gpsModeSwitchReadyToHandle);

    void setFinishedLastUserLocations(String finishedLastUserLocations);
    /**
     * Completable signals only success or failure and carries no value.
     */
    Completable addAddressToLastAddresses(UserLocation location);
    Completable saveHintForLocation(UserLocation userLocation, String hint);
}
