/*
 * Declares asynchronous navigation lookups, each returning an RxJava Single: travel time between
 * two points, distance and duration data from a user location to a list of taxi points, reverse
 * geocoding, address search near a location, and turning a place id into a UserLocation.
 */
package pl.valritia.domain.network.services.navigation;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;

import io.reactivex.Single;

import java.util.List;

import pl.valritia.data.AddressSearchResult;
import pl.valritia.data.DistanceDuration;
import pl.valritia.data.GeoPoint;
import pl.valritia.data.TaxiPoint;
import pl.valritia.data.UserLocation;

public interface INaviExpertService {

    Single<Double> getTimeBetween(GeoPoint start, GeoPoint end);

    Single<List<DistanceDuration>> getNearestTaxiesData(UserLocation ul, List<TaxiPoint> endPoits);

    Single<UserLocation> revGeocodePoint(GeoPoint point);

    Single<List<AddressSearchResult>> searchAddresses(String params, UserLocation userLocation);

    Single<UserLocation> fetchLocation(String placeId, AutocompleteSessionToken sessionToken);
}
