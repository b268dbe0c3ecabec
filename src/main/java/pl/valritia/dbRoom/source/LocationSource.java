/*
 * Declares reactive operations that persist a user's locations per email, list them, mark the
 * latest ones finished, and choose between insert and update.
 */
package pl.valritia.dbRoom.source;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import pl.valritia.data.UserLocation;
import pl.valritia.dbRoom.entity.LocationEntity;

public interface LocationSource {

    Completable insertLocationEntity(UserLocation userLocation, String email);

    Single<List<LocationEntity>> getLocationEntity(String email);

    Completable updateLocationEntity(UserLocation userLocation, String email);

    Completable deleteMyLocation(UserLocation userLocation, String email);

    Completable setFinishedLastUserLocations(String email);

    Completable addOrUpdate(UserLocation userLocation, String email);
}
