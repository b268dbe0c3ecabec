/*
 * Implements the navigation lookups over two back ends. Trip-time, trip-matrix, reverse-geocode
 * and address-search calls go through NaviexpertHttpClient, while place lookups by id go through
 * the Places SDK client. Those four HTTP methods share one pipeline: RequestFactory turns the
 * arguments into request parameters, the HTTP client sends them and decodes the body into a
 * response class, and ResponseFactory extracts the result. Nothing runs until the returned Single
 * is subscribed.
 */
package pl.valritia.domain.network.services.navigation;

import com.annimon.stream.Stream;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import pl.valritia.data.AddressSearchResult;
import pl.valritia.data.DistanceDuration;
import pl.valritia.data.GeoPoint;
import pl.valritia.data.NaviGeocodeResponse;
import pl.valritia.data.TaxiPoint;
import pl.valritia.data.TripsMatrixResponse;
import pl.valritia.data.UserLocation;
import pl.valritia.domain.network.core.NaviexpertHttpClient;
import pl.valritia.domain.network.core.RequestFactory;
import pl.valritia.domain.network.core.ResponseFactory;

public class NaviExpertService implements INaviExpertService {

    private final PlacesClient placesClient;
    private final RequestFactory requestFactory;
    private final ResponseFactory responseFactory;
    private final NaviexpertHttpClient naviexpertHttpClient;

    @Inject
    public NaviExpertService(PlacesClient placesClient,
                             RequestFactory requestFactory,
                             ResponseFactory responseFactory,
                             NaviexpertHttpClient naviexpertHttpClient) {

        this.placesClient = placesClient;
        this.requestFactory = requestFactory;
        this.responseFactory = responseFactory;
        this.naviexpertHttpClient = naviexpertHttpClient;
    }

    @Override
    public Single<Double> getTimeBetween(GeoPoint start, GeoPoint end) {
        // toSingle calls its supplier only on subscription, so parameters are built again for each
        // subscriber, and an exception while building them arrives as onError rather than being
        // thrown to the caller.
        return Completable.complete()
                .toSingle(()->this.requestFactory.getTripMatrixData(start, end))
                .flatMap(params -> this.naviexpertHttpClient.sendTripsMatrixRequest(params, TripsMatrixResponse.class))
                .map(this.responseFactory::getDuration);
    }

    @Override
    public Single<List<DistanceDuration>> getNearestTaxiesData(UserLocation ul, List<TaxiPoint> endPoits) {
        // Same pipeline as getTimeBetween, but the matrix response is mapped to a list of
        // DistanceDuration entries instead of one duration.
        return Completable.complete()
                .toSingle(() -> this.requestFactory.getTripMatrixData(ul, endPoits))
                .flatMap(params -> this.naviexpertHttpClient.sendTripsMatrixRequest(params, TripsMatrixResponse.class))
                .map(this.responseFactory::getTripsMatrixData);
    }

    @Override
    public Single<UserLocation> revGeocodePoint(GeoPoint point) {
        return Completable.complete()
                .toSingle(() -> this.requestFactory.getRevGeocodePrams(point))
                .flatMap(params -> this.naviexpertHttpClient.sendRevGeocodeRequest(params, NaviGeocodeResponse.class))
                .map(this.responseFactory::revGeocodePoint);
    }

    @Override
    public Single<List<AddressSearchResult>> searchAddresses(String params, UserLocation userLocation) {
        return Completable.complete()
                .toSingle(() -> this.requestFactory.getGeocodeParams(params, userLocation))
                .flatMap(geoCoreParams -> this.naviexpertHttpClient.sendGeocodeRequest(geoCoreParams, NaviGeocodeResponse.class))
                .map(this.responseFactory::searchAddress);
    }

    @Override
    public Single<UserLocation> fetchLocation(String placeId, AutocompleteSessionToken sessionToken) {
        // Wraps the callback-based Places Task in a Single: the request is issued on subscription
        // and the result comes from the success or failure listener.
        return Single.<UserLocation>create(emitter -> {
            try {

                // Only these four fields are requested, and the code below reads exactly these, so
                // any other Place field read later must be added to this list.
                List<Place.Field> placeFields = Arrays.asList(Place.Field.ADDRESS_COMPONENTS, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.TYPES);
                FetchPlaceRequest request = FetchPlaceRequest.builder(placeId, placeFields)
                        .setSessionToken(sessionToken)
                        .build();
                // Every error path uses tryOnError, which drops an error arriving after the
                // subscriber has disposed instead of passing it to RxJava's global error handler.
                placesClient.fetchPlace(request).addOnSuccessListener(fetchPlaceResponse -> {

                    Place place = fetchPlaceResponse.getPlace();
                    LatLng latLng = place.getLatLng();

                    // A place without coordinates cannot become a UserLocation, so it fails with
                    // an "Unknown location" error.
                    if (latLng != null) {

                        UserLocation.Builder builder = new UserLocation.Builder(latLng);

                        // The poi flag is set only when types are present; otherwise the builder
                        // keeps its own default.
                        if(place.getTypes() != null) {
                            builder.poi(place.getTypes().contains(Place.Type.POINT_OF_INTEREST));
                        }

                        if(place.getAddressComponents() != null) {
                            // Each component sets at most one field, tested in the order street
                            // number, route, locality, so a component tagged with several of these
                            // types fills only the first match.
                            Stream.of(place.getAddressComponents().asList()).forEach(component -> {
                                List<String> types = component.getTypes();
                                if (types.contains("street_number")) {
                                    builder.streetNumber(component.getName());
                                } else if (types.contains("route")) {
                                    builder.street(component.getName());
                                } else if (types.contains("locality")) {
                                    builder.city(component.getName());
                                }
                            });
                        }
                        emitter.onSuccess(builder.build());

                    } else {
                        emitter.tryOnError(new Exception("Unknown location"));
                    }

                }).addOnFailureListener(emitter::tryOnError);
            } catch (Exception e) {
                // Catches anything thrown synchronously while building the request or registering
                // the listeners.
                emitter.tryOnError(e);
            }
        });
    }
}
