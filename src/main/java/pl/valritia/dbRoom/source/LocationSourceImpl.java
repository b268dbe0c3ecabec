/*
 * Converts UserLocation objects into LocationEntity rows tagged with the owner's email and
 * forwards them to LocationDao, running each write on the io scheduler and delivering completion
 * on the Android main thread. addOrUpdate is the guarded entry point: it filters out unusable
 * input, then routes to update or insert, both of which share getLocationEntityFromUserLocation
 * for the conversion.
 */
package pl.valritia.dbRoom.source;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import pl.valritia.data.UserLocation;
import pl.valritia.dbRoom.dao.LocationDao;
import pl.valritia.dbRoom.entity.LocationEntity;

public class LocationSourceImpl implements LocationSource {

    private LocationDao locationDao;

    public LocationSourceImpl(LocationDao locationDao) {
        this.locationDao = locationDao;
    }

    @Override
    public Completable insertLocationEntity(UserLocation userLocation, String email) {
        // The entity is built when the method is called, not when the Completable is subscribed,
        // so the saved timestamp is the call time and a null userLocation throws here rather than
        // inside the stream.
        LocationEntity locationEntity = getLocationEntityFromUserLocation(userLocation, email);
        return Completable.fromAction(() -> locationDao.insertLocationEntity(locationEntity))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<List<LocationEntity>> getLocationEntity(String email) {
        return locationDao.getLocationEntity(email)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable updateLocationEntity(UserLocation userLocation, String email) {
        LocationEntity locationEntity = getLocationEntityFromUserLocation(userLocation, email);
        return Completable.fromAction(() -> locationDao.updateLocationEntity(locationEntity))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable deleteMyLocation(UserLocation userLocation, String email) {
        LocationEntity locationEntity = getLocationEntityFromUserLocation(userLocation, email);
        // Deletion builds the same entity as insert and update, including the id when the location
        // has one.
        return Completable.fromAction(() -> locationDao.deleteLocation(locationEntity))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable setFinishedLastUserLocations(String email) {
        return Completable.fromAction(() -> locationDao.setFinishedLastUserLocations(email))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable addOrUpdate(UserLocation userLocation, String email) {
        // A null or empty location, or a missing email, yields an already-completed Completable,
        // so callers can subscribe without any database call.
        if (userLocation == null || userLocation.isEmpty() || email == null)
            return Completable.complete();
        // A location with an id is treated as stored and updated; without one it is inserted.
        if (userLocation.getId() != null)
            return updateLocationEntity(userLocation, email);
        else
            return insertLocationEntity(userLocation, email);
    }

    private LocationEntity getLocationEntityFromUserLocation(UserLocation userLocation, String email) {
        // Only points of interest and pickup points keep their name; any other location, such as a
        // plain street address, is stored with a null name.
        String name = (userLocation.isPoi() || userLocation.isPickupPoint()) ? userLocation.getName() : null;
        LocationEntity locationEntity = new LocationEntity(email, userLocation.getCity(), userLocation.getStreet(), userLocation.getStreetNumber(),
                userLocation.getPostalCode(), userLocation.getCountry(), userLocation.getLatitude(), userLocation.getLongitude(), 0, userLocation.getHint(), name, System.currentTimeMillis());
        // The id is copied only when present, so entities for new and for stored locations differ
        // just in this field.
        if (userLocation.getId() != null) {
            locationEntity.setLocationId(userLocation.getId());
        }
        return locationEntity;
    }

}
