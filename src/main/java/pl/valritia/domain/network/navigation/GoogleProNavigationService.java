/*
 * Runs four Google Pro lookups as RxJava Singles, each in the same three steps: RequestFactory
 * builds the parameters, a dedicated HTTP client sends them, and ResponseFactory converts the
 * reply into app types. Directions use RoutesPreferredHttpClient, pickup points MapsProHttpClient,
 * duration ETAHttpCLient and taxi distances RoutesMatrixHttpClient. Requests are built lazily at
 * subscription, so their exceptions arrive as onError rather than being thrown to the caller.
 */
package pl.valritia.domain.network.navigation;

import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import pl.valritia.data.DirectionsData;
import pl.valritia.data.DistanceDuration;
import pl.valritia.data.GeoPoint;
import pl.valritia.data.SuggestedPickupPoints;
import pl.valritia.data.TaxiPoint;
import pl.valritia.data.UserLocation;
import pl.valritia.data.json.Duration;
import pl.valritia.data.json.RouteMatrixElement;
import pl.valritia.data.json.RoutesCalculation;
import pl.valritia.data.json.SelectPickupPointsResult;
import pl.valritia.domain.network.core.ETAHttpCLient;
import pl.valritia.domain.network.core.MapsProHttpClient;
import pl.valritia.domain.network.core.RequestFactory;
import pl.valritia.domain.network.core.ResponseFactory;
import pl.valritia.domain.network.core.RoutesMatrixHttpClient;
import pl.valritia.domain.network.core.RoutesPreferredHttpClient;

public class GoogleProNavigationService {

    private final RequestFactory requestFactory;
    private final ResponseFactory responseFactory;
    private final RoutesPreferredHttpClient routesPreferredHttpClient;
    private final MapsProHttpClient mapsProHttpClient;
    private final ETAHttpCLient etaHttpCLient;
    private final RoutesMatrixHttpClient matrixHttpCLient;


    @Inject
    public GoogleProNavigationService(RequestFactory requestFactory, ResponseFactory responseFactory,
                                      RoutesPreferredHttpClient routesPreferredHttpClient, MapsProHttpClient mapsProHttpClient,
                                      ETAHttpCLient etaHttpCLient, RoutesMatrixHttpClient matrixHttpCLient) {
        this.requestFactory = requestFactory;
        this.responseFactory = responseFactory;
        this.routesPreferredHttpClient = routesPreferredHttpClient;
        this.mapsProHttpClient = mapsProHttpClient;
        this.etaHttpCLient = etaHttpCLient;
        this.matrixHttpCLient = matrixHttpCLient;
    }

    public Single<List<LatLng>> getDirections(DirectionsData data) {
        // Completable.complete().toSingle(callable) runs the RequestFactory call only on
        // subscription, the same effect as the Single.fromCallable used in
        // getSuggestedPickupPoints.
        return Completable.complete()
                .toSingle(() -> requestFactory.getDirections(data))
                .flatMap(params -> routesPreferredHttpClient.sendRequest(params, RoutesCalculation.class))
                .map(responseFactory::getDirections);
    }

    public Single<SuggestedPickupPoints> getSuggestedPickupPoints(LatLng source, LatLng destination) {
        // A failure at any of the three steps ends the Single with that error; the facade logs it
        // and passes it on without a fallback.
        return Single.fromCallable(() -> requestFactory.getSuggestedPickupPoints(source, destination))
                .flatMap(request -> mapsProHttpClient.sendSelectPickupPointsRequest(request, SelectPickupPointsResult.class))
                .map(responseFactory::getSuggestedPickupPoints);
    }

    /**
     * Emits the whole Duration object; the facade keeps only its seconds value.
     */
    public Single<Duration> getDuration(GeoPoint start, GeoPoint end) {
        return Completable.complete()
                .toSingle(() -> requestFactory.getDuration(start, end))
                .flatMap(params -> etaHttpCLient.sendRequest(params, RoutesCalculation.class))
                .map(responseFactory::getDuration);
    }

    /**
     * The matrix reply is parsed as an array of RouteMatrixElement, which ResponseFactory turns
     * into the DistanceDuration list.
     */
    public Single<List<DistanceDuration>> getNearestTaxiesData(UserLocation ul, List<TaxiPoint> endPoints) {
        return Completable.complete()
                .toSingle(() -> requestFactory.getRouteMatrixParams(ul, endPoints))
                .flatMap(params -> matrixHttpCLient.sendMatrixRequest(params, RouteMatrixElement[].class))
                .map(responseFactory::getDistanceDurations);
    }

}
