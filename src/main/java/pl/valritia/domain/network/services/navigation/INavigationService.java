/*
 * Declares navigation lookups that each return an RxJava Single: travel time, distance and
 * duration data to taxi points, and address search. Beyond those it offers suggested pickup points
 * for a pickup and destination pair, and a list of LatLng points built from DirectionsData.
 */
package pl.valritia.domain.network.services.navigation;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;

import io.reactivex.Single;

import java.util.List;

import pl.valritia.data.AddressSearchResult;
import pl.valritia.data.DirectionsData;
import pl.valritia.data.DistanceDuration;
import pl.valritia.data.GeoPoint;
import pl.valritia.data.SuggestedPickupPoints;
import pl.valritia.data.TaxiPoint;
import pl.valritia.data.UserLocation;

public interface INavigationService {

    Single<Double> getTimeBetween(GeoPoint start, GeoPoint end);

    Single<List<DistanceDuration>> getNearestTaxisData(UserLocation ul, List<TaxiPoint> endPoits);

    /**
     * Unlike the search in INaviExpertService, this one also takes an autocomplete session token.
     */
    Single<List<AddressSearchResult>> searchAddresses(String params, UserLocation userLocation, AutocompleteSessionToken tokenType);

    Single<SuggestedPickupPoints> getSuggestedPickupPoints(LatLng pickUp, LatLng destination);

    Single<List<LatLng>> getDirections(DirectionsData directionsData);
}
