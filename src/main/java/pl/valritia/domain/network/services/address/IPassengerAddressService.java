/*
 * Declares the passenger address operations: fetching the list, creating or updating one location,
 * and removing one, each asynchronously.
 */
package pl.valritia.domain.network.services.address;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import pl.valritia.data.MyLocation;

public interface IPassengerAddressService {

    Single<List<MyLocation>> getPassengerAddresses();

    Single<MyLocation> createOrUpdate(MyLocation location);

    Completable remove(MyLocation location);
}
