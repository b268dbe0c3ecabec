/*
 * Declares storage of a passenger's saved places. It covers recent addresses relative to a
 * UserLocation, the full MyLocationPack, and create-or-update and remove for a MyLocation.
 * createOrUpdate emits the resulting MyLocation as a Single, and remove only signals completion.
 */
package pl.valritia.domain.interactor;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import pl.valritia.data.AddressSearchResult;
import pl.valritia.data.MyLocation;
import pl.valritia.data.UserLocation;
import pl.valritia.domain.model.MyLocationPack;

public interface IPassengerAddressInteractor {
    Single<List<AddressSearchResult>> getLastAddressesSingle(UserLocation userLocation);
    Single<MyLocationPack> getAll();
    Single<MyLocation> createOrUpdate(MyLocation model);
    Completable remove(MyLocation model);
}
