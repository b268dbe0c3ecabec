/*
 * Declares address search, geocoding and travel-time services. Search is governed by a delay in
 * milliseconds and a source flag. It also uses a Places AutocompleteSessionToken from
 * generateGoogleSearchToken, which is passed to both searchAddresses and fetchLocation so that a
 * query and its place lookup can share one Places session. Most lookups return Singles, and
 * loadTimeFromService and correctAddressIfNeeded report only completion.
 */
package pl.valritia.domain.interactor;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.List;

import pl.valritia.data.AddressSearchResult;
import pl.valritia.data.DirectionsData;
import pl.valritia.data.GeoPoint;
import pl.valritia.data.OrderAddresses;
import pl.valritia.data.SuggestedPickupPoints;
import pl.valritia.data.Taxi;
import pl.valritia.data.TripsMatrixData;
import pl.valritia.data.UserLocation;

public interface INavigationInteractor {
    long getSearchDelayMilisec();
    boolean searchFromGoogle();
    /**
     * Compares a typed address with the last location, letting callers skip a repeat search.
     */
    boolean isTheSameSearchAddress(String address, UserLocation lastUserLocation);
    AutocompleteSessionToken generateGoogleSearchToken();

    Single<List<AddressSearchResult>> searchAddresses(
        String queryText,
        UserLocation lastUserLocation,
        AutocompleteSessionToken token
    );

    Single<UserLocation> revgeocodePoint(GeoPoint point);
    Single<Double> getTimeBetween(GeoPoint from, GeoPoint to);
    /**
     * Returns TripsMatrixData synchronously, unlike the Single-returning time call above.
     */
    TripsMatrixData getNearestTaxiesData(List<Taxi> taxies);

    Single<SuggestedPickupPoints> getSuggestedPickupPoints(
        LatLng userLocation,
        LatLng destinationLocation
    );

    /**
     * Emits both geocoded points together as one OrderAddresses value.
     */
    Single<OrderAddresses> geocodePoints(
        GeoPoint userLocation,
        GeoPoint destinationLocation
    );

    Single<UserLocation> fetchLocation(String placeId, AutocompleteSessionToken token);
    /**
     * The decoded address goes to the given Consumer instead of being emitted, so the Completable
     * only signals completion or error.
     */
    Completable correctAddressIfNeeded(UserLocation addressToDecode, Consumer<UserLocation> onDecoded);

    /**
     * A final modifier on an interface parameter binds no implementer.
     */
    Completable loadTimeFromService(final UserLocation gpsLocation, List<Taxi> tariffs);

    /**
     * Takes an offset in minutes and returns a Calendar.
     */
    Calendar getTimeFromNow(int timeFromNowInMinutes);
    Single<List<LatLng>> getDirectionsOnTariffs(DirectionsData directionsData);
}
