/*
 * Wraps two Google-backed lookups as RxJava Singles: route points from a directions HTTP request,
 * and address suggestions from the Places autocomplete client. searchAddressesFromGoogle bridges
 * the callback-based Places task into a Single. It biases results toward a square around the
 * reference point, which toBounds builds.
 */
package pl.valritia.domain.network.navigation;

import com.annimon.stream.Stream;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.maps.android.SphericalUtil;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import pl.valritia.data.AddressSearchResult;
import pl.valritia.data.DirectionsData;
import pl.valritia.data.DirectionsResponse;
import pl.valritia.data.UserLocation;
import pl.valritia.domain.network.core.DirectionsHttpClient;
import pl.valritia.domain.network.core.ResponseFactory;

public class GoogleNavigationService {

    private final PlacesClient placesClient;
    private final DirectionsHttpClient directionsHttpClient;
    private final ResponseFactory responseFactory;

    @Inject
    public GoogleNavigationService(PlacesClient placesClient,
                                   DirectionsHttpClient directionsHttpClient,
                                   ResponseFactory responseFactory) {
        this.placesClient = placesClient;
        this.directionsHttpClient = directionsHttpClient;
        this.responseFactory = responseFactory;
    }

    public Single<List<LatLng>> getDirections(DirectionsData data) {
        // An exception thrown by getDirectionsPoints happens inside the flatMap lambda, so RxJava
        // delivers it as onError instead of throwing it to the caller.
        return directionsHttpClient.sendDirectionsRequest(data, DirectionsResponse.class)
                .flatMap(response -> Single.just(responseFactory.getDirectionsPoints(response)));
    }

    public Single<List<AddressSearchResult>> searchAddressesFromGoogle(String searchText, UserLocation refPoint, AutocompleteSessionToken token) {
        return Single.create(emitter -> {
            try {

                // With a null refPoint no location bias is set; otherwise the square reaches 2000
                // m from the center in each direction, about 4 km across.
                RectangularBounds bounds = refPoint != null ? RectangularBounds.newInstance(toBounds(refPoint.toLatLng(), 2000)) : null;
                // Results are limited to country code PL, and the caller's session token groups
                // these requests into one autocomplete session.
                FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                        .setLocationBias(bounds)
                        .setCountry("PL")
                        .setSessionToken(token)
                        .setQuery(searchText)
                        .build();

                // On success each prediction becomes an AddressSearchResult, with the secondary
                // text as the formatted address, the primary text as the name and google set to
                // true. A task failure goes out through tryOnError.
                placesClient.findAutocompletePredictions(request)
                        .addOnSuccessListener(response -> emitter.onSuccess(Stream.of(response.getAutocompletePredictions())
                                .map(prediction -> new AddressSearchResult.Builder()
                                        .formattedAddress(prediction.getSecondaryText(null).toString())
                                        .name(prediction.getPrimaryText(null).toString())
                                        .placeId(prediction.getPlaceId())
                                        .google(true)
                                        .build())
                                .toList()))
                        .addOnFailureListener(emitter::tryOnError);

            } catch (Exception e) {
                // Catches failures while building the bounds or the request and emits them as
                // errors instead of letting them escape the create block.
                emitter.tryOnError(e);
            }
        });
    }

    /**
     * Turns a radius into a square: each corner lies radius times the square root of 2 from the
     * center. For 2000 m that is about 2828.4 m along headings 225 (southwest) and 45 (northeast),
     * roughly 2000 m on each axis.
     */
    public LatLngBounds toBounds(LatLng center, double radiusInMeters) {
        double distanceFromCenterToCorner = radiusInMeters * Math.sqrt(2.0);
        LatLng southwestCorner = SphericalUtil.computeOffset(center, distanceFromCenterToCorner,  225.0);
        LatLng northeastCorner = SphericalUtil.computeOffset(center, distanceFromCenterToCorner, 45.0);
        return new LatLngBounds(southwestCorner, northeastCorner);
    }


}
