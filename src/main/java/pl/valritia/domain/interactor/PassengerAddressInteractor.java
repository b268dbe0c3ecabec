/*
 * Serves the passenger's saved addresses, reading them from a local cache once it reports them
 * synced and otherwise fetching them from the service and filling the cache. Create, update and
 * remove go to the service first and mirror the result into the cache, then deliver on the Android
 * main thread. It also builds the address suggestion list: fixed points of interest for the
 * current area, followed by the user's stored recent locations.
 */
package pl.valritia.domain.interactor;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.valritia.ValritiaApplication;
import pl.valritia.data.AddressSearchResult;
import pl.valritia.data.GeoPoint;
import pl.valritia.data.MyLocation;
import pl.valritia.data.UserLocation;
import pl.valritia.domain.legacy.MyLocationCache;
import pl.valritia.domain.model.MyLocationPack;
import pl.valritia.domain.network.services.address.IPassengerAddressService;

import timber.log.Timber;

public class PassengerAddressInteractor implements IPassengerAddressInteractor {
    private IPassengerAddressService service;
    private MyLocationCache cache;

    @Inject
    public PassengerAddressInteractor(IPassengerAddressService service, MyLocationCache cache) {
        this.service = service;
        this.cache = cache;
    }

    @Override
    public Single<MyLocationPack> getAll() {
        // Once synced, the cache is used without any network call.
        if (cache.areAddressesSynced()) {
            return getAllFromCache();
        } else {
            return getAllFromServer();
        }
    }

    @Override
    public Single<MyLocation> createOrUpdate(MyLocation myLocation) {
        // Caches the location the server returns, not the argument; doOnSuccess runs before
        // observeOn, so the cache is written on the service's thread.
        return service.createOrUpdate(myLocation)
                .doOnSuccess(myLocation1 -> cache.addMyLocation(myLocation1))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable remove(MyLocation userLocation) {
        // The cache changes only after the service completes; on error it is left as it was.
        return service.remove(userLocation)
                .doOnComplete(() -> cache.removeMyLocation(userLocation))
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Single<MyLocationPack> getAllFromCache() {
        // Emits at once on the subscriber's thread, without the main-thread hop the server path
        // has.
        return Single.just(cache.getMyLocations())
                .map(MyLocationPack::new);
    }

    private Single<MyLocationPack> getAllFromServer() {
        return service.getPassengerAddresses()
                .doOnSuccess(myLocations -> cache.setMyLocations(myLocations))
                .map(MyLocationPack::new)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<List<AddressSearchResult>> getLastAddressesSingle(UserLocation currentLocation) {
        final List<AddressSearchResult> destination = new ArrayList<>();

        if (currentLocation != null) {
            // POIs are computed eagerly when this method is called, not on subscription, and come
            // first in the result.
            destination.addAll(getPoiForCurrentLocation(currentLocation.toGeoPoint()));
        }

        String email = ValritiaApplication.getUserManager().getUser().getEmail();
        return ValritiaApplication.getLocationSourceImpl().getLocationEntity(email)
                .map(locationEntities -> {
                    Timber.v("getLastAddresses: locationEntities: %s", locationEntities);
                    List<AddressSearchResult> addressSearchResultsTmp = new ArrayList<>();

                    addressSearchResultsTmp.addAll(Stream.of(locationEntities).map(locationEntity -> {
                        UserLocation userLocation = locationEntity.getUserLocation();
                        // Marks stored entries with the recent-time pin icon.
                        userLocation.setIconResource(pl.valritia.R.drawable.ic_pin_time);
                        return new AddressSearchResult.Builder().userLocation(userLocation).build();
                    }).toList());
                    // Copies the POI list into a new list for each emission, so resubscribing
                    // never appends to destination.
                    List<AddressSearchResult> result = new ArrayList<>(destination);
                    result.addAll(addressSearchResultsTmp);
                    return result;
                });
    }

    private List<AddressSearchResult> getPoiForCurrentLocation(GeoPoint currentLocation) {
        // Every PoiArea containing the point contributes all of its locations, in enum order, each
        // wrapped as a search result; no match gives an empty list.
        return Stream.of(PoiArea.values())
                .filter(poiArea -> poiArea.contains(currentLocation))
                .map(PoiArea::getLocations)
                .flatMap(Stream::of)
                .map(new Function<UserLocation, AddressSearchResult>() {
                    @Override
                    public AddressSearchResult apply(UserLocation userLocation) {
                        return new AddressSearchResult.Builder().userLocation(userLocation).build();
                    }
                })
                .toList();
    }
}
