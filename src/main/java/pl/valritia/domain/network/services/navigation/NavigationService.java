/*
 * Answers routing and address queries through two backends. The injected RxConnectionEngine
 * carries travel time, trip matrix, geocoding, address search and directions requests, and the
 * Google Places client serves autocomplete suggestions and place details. Each method returns a
 * Single that either turns a usable response into a domain value or surfaces the response's
 * exception as an error. The Places methods wrap task listeners in Single.create, so the call
 * starts on subscription and synchronous failures are emitted as errors. toBounds builds the
 * square area used to bias autocomplete.
 */
package pl.valritia.domain.network.services.navigation;

import com.annimon.stream.Stream;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.maps.android.SphericalUtil;

import io.reactivex.Single;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import pl.valritia.connection.DirectionsRequest;
import pl.valritia.connection.GoogleResponse;
import pl.valritia.connection.geocoder.GeocodeResponse;
import pl.valritia.data.AddressSearchResult;
import pl.valritia.data.GeoPoint;
import pl.valritia.data.UserLocation;
import pl.valritia.domain.network.core.RxConnectionEngine;
import pl.valritia.naviexpert.NaviDistanceAndArrivalRequest;
import pl.valritia.naviexpert.NaviDistanceAndArrivalResponse;
import pl.valritia.naviexpert.NaviGeocodeRequest;
import pl.valritia.naviexpert.TripsMatrixRequest;
import pl.valritia.naviexpert.TripsMatrixResponse;
import pl.valritia.naviexpert.data.DistanceDuration;
import pl.valritia.naviexpert.data.NaviGeocodeData;
import pl.valritia.naviexpert.data.Point;
import pl.valritia.naviexpert.data.TripsMatrixParams;

public class NavigationService implements INavigationService {
    private PlacesClient placesClient;
    private final RxConnectionEngine engine;

    @Inject
    public NavigationService(
            final RxConnectionEngine engine,
            PlacesClient placesClient){
        this.placesClient = placesClient;
        this.engine = engine;
    }

    @Override
    public Single<Double> getTimeBetween(GeoPoint start, GeoPoint end) {
        final Point p1 = new Point(start.getLat(), start.getLon());
        final Point p2 = new Point(end.getLat(), end.getLon());

        final NaviDistanceAndArrivalRequest myRequest = new NaviDistanceAndArrivalRequest(p1, p2);
        return engine.execute(myRequest, NaviDistanceAndArrivalResponse.class)
                .flatMap(response -> {
                    // The duration is read only when the feature, its properties and its metadata
                    // are all present. If any level is missing, the response's exception is
                    // emitted instead. The value returned is the duration in seconds.
                    if(response.getFeature() != null && response.getFeature().getProperties() != null && response.getFeature().getProperties().getMetadata() != null){
                        return Single.just(response.getFeature().getProperties().getMetadata().getDurationInSeconds());
                    } else
                        return Single.error(response.getException());
                });
    }
    @Override
    public Single<List<DistanceDuration>> getNearestTaxiesData(final UserLocation ul, final List<Point> endPoints) {
        // Builds one trip matrix from the user's location to every given end point. The per-point
        // distance and duration list is returned only when the response reports success.
        TripsMatrixParams params = new TripsMatrixParams();

        Point startPoint =new Point();
        startPoint.setLat(ul.getLatitude());
        startPoint.setLon(ul.getLongitude());

        params.setStartPoint(startPoint);
        params.setEndPoints(endPoints);
        return engine.execute(new TripsMatrixRequest(params), TripsMatrixResponse.class)
                .flatMap(response -> {
                    if(response.isSuccess()){
                        return Single.just(response.getData());
                    } else
                        return Single.error(response.getException());
                });
    }
    @Override
    public Single<UserLocation> geocodePoint(final GeoPoint position) {
        return  engine.execute(new NaviGeocodeRequest(position), GeocodeResponse.class)
                .flatMap(response ->{
                    // A found location wins even if an exception is also set. With neither, the
                    // Single still succeeds with UserLocation.UNKNOWN rather than failing, so
                    // callers must check for that value.
                    if(response.getFirstUserLocation() != null)
                        return Single.just(response.getFirstUserLocation());
                    else if(response.hasException())
                        return Single.error(response.getException());
                    else
                        return Single.just(UserLocation.UNKNOWN);
                });


    }

    @Override
    public Single<List<AddressSearchResult>> searchAddresses(final String searchText, final  UserLocation refPoint) {
        // A null reference point is allowed and is passed on as null, both in the search data and
        // in the request.
        final Point refPointNaviExpert = refPoint != null ? new Point(refPoint.getLatitude(), refPoint.getLongitude()) : null;
        final NaviGeocodeData data = new NaviGeocodeData(searchText, refPointNaviExpert);
        return engine.execute(new NaviGeocodeRequest(data, refPoint), GeocodeResponse.class)
                .flatMap(response -> {
                    // Unlike geocodePoint, success here depends only on the absence of an
                    // exception, and the result list is returned as given.
                    if(!response.hasException())
                        return Single.just(response.getSearchResults());
                    else
                        return Single.error(response.getException());
                });


    }

    @Override
    public Single<List<AddressSearchResult>> searchAddressesFromGoogle(String searchText, UserLocation refPoint, AutocompleteSessionToken token) {
        return Single.create(emitter -> {
            RectangularBounds bounds = null;
            try {
                 // The search is biased toward a square around the reference point. The radius is
                 // 1000 * 20 = 20000 m, so toBounds puts the corners about 28284 m from the center
                 // and each side is about 40 km long. Without a reference point, no bias is set.
                 bounds = refPoint != null ? RectangularBounds.newInstance(toBounds(refPoint.toLatLng(), 1000 * 20)) : null;

                FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                        .setLocationBias(bounds)
                        .setCountry("PL")
                        .setSessionToken(token)
                        .setQuery(searchText)
                        .build();

                // Results arrive later on the task listeners. A task failure goes to the emitter
                // through tryOnError, so it is dropped if the subscriber has already disposed.
                placesClient.findAutocompletePredictions(request)
                        .addOnSuccessListener((response) -> {
                            List<AutocompletePrediction> predictions = response.getAutocompletePredictions();
                            // keep only predictions that point to a concrete place or address
                            List<AddressSearchResult> results = Stream.of(predictions)
                                    .filter(f -> {
                                       return Stream.of(f.getPlaceTypes()).anyMatch(p -> {
                                            return Place.Type.POINT_OF_INTEREST.equals(p)
                                                    || Place.Type.ESTABLISHMENT.equals(p)
                                                    || Place.Type.PREMISE.equals(p)
                                                    || Place.Type.STREET_ADDRESS.equals(p);
                                        });
                                    })
                                    .map(m -> {
                                        // The secondary text becomes the address and the primary
                                        // text the name; passing null as the style yields plain
                                        // text. google(true) marks the result as coming from
                                        // Places, and placeId is the kind of id fetchLocation
                                        // takes.
                                        return new AddressSearchResult.Builder()
                                                .formattedAddress(m.getSecondaryText(null).toString())
                                                .name(m.getPrimaryText(null).toString())
                                                .placeId(m.getPlaceId())
                                                .google(true)
                                                .build();
                                    })
                                    .toList();

                            emitter.onSuccess(results);
                        })
                        .addOnFailureListener(emitter::tryOnError);
            } catch (Exception e) {
                // Catches synchronous failures while building the bounds or request, or while
                // starting the call, and emits them as the Single's error.
                emitter.tryOnError(e);
            }
        });
    }

    @Override
    public Single<UserLocation> fetchLocation(String id) {
        return Single.create(emitter -> {
           try {
               // Only these three fields are requested from Places, so other Place data is not
               // filled in.
               List<Place.Field> placeFields = Arrays.asList(Place.Field.ADDRESS_COMPONENTS, Place.Field.NAME, Place.Field.LAT_LNG);
               FetchPlaceRequest request = FetchPlaceRequest.newInstance(id, placeFields);
               placesClient.fetchPlace(request).addOnSuccessListener((response) -> {
                   Place place = response.getPlace();
                   // Coordinates are required. A place without them ends in an "Unknown location"
                   // error, while missing address components still give a location built from the
                   // coordinates alone.
                   if (place.getLatLng() != null) {
                       UserLocation.Builder builder = new UserLocation.Builder(place.getLatLng());
                       if (place.getAddressComponents() != null) {
                           Stream.of(place.getAddressComponents().asList()).forEach(f -> {
                               List<String> types = f.getTypes();
                               // Each component fills at most one field, checked in this order:
                               // street number, then route as the street, then locality as the
                               // city. Components of other types are ignored.
                               if (types.contains("street_number"))
                                   builder.streetNumber(f.getName());
                               else if (types.contains("route"))
                                   builder.street(f.getName());
                               else if (types.contains("locality"))
                                   builder.city(f.getName());
                           });
                       }
                       emitter.onSuccess(builder.build());
                   } else emitter.tryOnError(new Exception("Unknown location"));
               }).addOnFailureListener(emitter::tryOnError);
           }catch (Exception e){
               emitter.tryOnError(e);
           }
        });
    }

    @Override
    public Single<List<LatLng>> getDirections(LatLng origin, LatLng destnation, String key) {
        // The key is passed straight into the directions request, and success yields the
        // response's list of points.
        return  engine.execute(new DirectionsRequest(origin, destnation, key), GoogleResponse.class)
                .flatMap(response ->{
                    if(!response.hasException())
                        return Single.just(response.getPoints());
                    else
                        return Single.error(response.getException());
                });
    }

    // square bounds around the center, with corners on the diagonal at radius * sqrt(2)
    public LatLngBounds toBounds(LatLng center, double radiusInMeters)  {
        // For the 20000 m radius used by autocomplete, the corner distance is 20000 * 1.4142 ≈
        // 28284 m. Offsetting along bearings 225 and 45 puts the corners 20000 m south and west,
        // and 20000 m north and east, of the center.
        double distanceFromCenterToCorner = radiusInMeters * Math.sqrt(2.0);
        LatLng southwestCorner =
                SphericalUtil.computeOffset(center, distanceFromCenterToCorner, 225.0);
        LatLng northeastCorner =
                SphericalUtil.computeOffset(center, distanceFromCenterToCorner, 45.0);
        return new LatLngBounds(southwestCorner, northeastCorner);
    }
}
