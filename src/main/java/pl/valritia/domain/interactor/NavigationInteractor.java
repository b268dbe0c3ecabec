/*
 * Coordinates travel-time, route and address lookups by delegating to two network services and the
 * NavigationStorage route cache. For taxi arrival estimates, loadTimeFromService sends taxi
 * positions to the navigation service and hands the response and the Taxi objects to
 * TaxiTimeUpdater. getNearestTaxiesData then reads drive times from those Taxi objects and reduces
 * them to one minute value through TaxiRadar. Route requests check remote config and the cache
 * before going to the network. Addresses flagged as incorrect are rebuilt by reverse geocoding to
 * fill in a missing street or number.
 */
package pl.valritia.domain.interactor;

import com.annimon.stream.Stream;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import pl.valritia.ValritiaApplication;
import pl.valritia.data.AddressSearchResult;
import pl.valritia.data.Direction;
import pl.valritia.data.DirectionsData;
import pl.valritia.data.GeoPoint;
import pl.valritia.data.OrderAddresses;
import pl.valritia.data.SuggestedPickupPoints;
import pl.valritia.data.Taxi;
import pl.valritia.data.TaxiPoint;
import pl.valritia.data.TripsMatrixData;
import pl.valritia.data.UserLocation;
import pl.valritia.domain.FirebaseConfigWrapper;
import pl.valritia.domain.TaxiRadar;
import pl.valritia.domain.TaxiTimeUpdater;
import pl.valritia.domain.network.services.navigation.INaviExpertService;
import pl.valritia.domain.network.services.navigation.INavigationService;
import pl.valritia.utils.AddressUtils;
import pl.valritia.utils.DateUtils;
import pl.valritia.utils.TextUtils;

public class NavigationInteractor implements INavigationInteractor {

    private final INaviExpertService naviExpertService;
    private final NavigationStorage navigationStorage;
    private final FirebaseConfigWrapper configWrapper;
    private final INavigationService navigationService;

    @Inject
    public NavigationInteractor(INaviExpertService naviExpertService,
                                NavigationStorage navigationStorage,
                                INavigationService navigationService) {
        this.naviExpertService = naviExpertService;
        this.navigationStorage = navigationStorage;
        // The config wrapper is read from the application at construction instead of being
        // injected, so the application's remote config must be available by the time this object
        // is built.
        this.configWrapper = ValritiaApplication.getFirebaseConfig();
        this.navigationService = navigationService;
    }

    @Override
    public Single<Double> getTimeBetween(GeoPoint from, GeoPoint to) {
        // Only this method moves delivery of results to the Android main thread; the others return
        // the services' streams unchanged.
        return navigationService.getTimeBetween(from, to)
            .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public TripsMatrixData getNearestTaxiesData(List<Taxi> taxiesFromServer) {
        // Taxis with no drive time are dropped, the rest are sorted by ascending time, and at most
        // the 20 shortest are kept. For example, times 300, null and 120 give [120, 300]. An empty
        // input passes an empty list to TaxiRadar.
        List<Integer> timesInSec = Stream.of(taxiesFromServer)
            .filter(taxi -> taxi.getDriveTimeFromServiceInSec() != null)
            .sortBy(Taxi::getDriveTimeFromServiceInSec)
            .map(Taxi::getDriveTimeFromServiceInSec)
            .limit(20)
            .toList();

        return getTripsMatrixData(timesInSec);
    }

    private TripsMatrixData getTripsMatrixData(List<Integer> timesInSec) {
        // The weighting flag is read from the application's config on every call rather than from
        // the configWrapper field, so a config change applies to the next estimate.
        boolean isWeightedAverageInArrivalTimeEnabled = ValritiaApplication.getFirebaseConfig()
            .isWeightedAverageInArrivalTimeEnabled();
        TaxiRadar taxiRadar = new TaxiRadar(
            isWeightedAverageInArrivalTimeEnabled);
        Integer time = taxiRadar.getTaxiArrivalTimeInMinutes(timesInSec);
        return new TripsMatrixData(time);
    }

    @Override
    public Completable loadTimeFromService(UserLocation ul, List<Taxi> taxiesFromServer) {
        // With no taxis, completes at once and makes no network request.
        if (taxiesFromServer.isEmpty()) {
            return Completable.complete();
        }

        // fromCallable defers the mapping to subscription time, so nothing is computed or
        // requested until someone subscribes. The same taxiPoints list that was sent goes to
        // TaxiTimeUpdater along with the response and the taxis as an array. ignoreElement
        // discards the response, but errors still reach the subscriber.
        return Single.fromCallable(() -> taxiesFromServer
            .stream()
            .map(taxi -> new TaxiPoint(taxi.getLatitude(), taxi.getLongitude(), taxi.getBearing()))
            .collect(Collectors.toList()))
            .flatMap(taxiPoints -> navigationService.getNearestTaxisData(ul, taxiPoints)
                .doOnSuccess(response ->
                    TaxiTimeUpdater.updateTaxiListTime(
                        taxiPoints,
                        response,
                        taxiesFromServer.toArray(new Taxi[0]))
                )) // bez subscribe
            .ignoreElement();
    }

    @Override
    public Single<UserLocation> revgeocodePoint(GeoPoint geoPoint) {
        return naviExpertService.revGeocodePoint(geoPoint);
    }

    @Override
    public Single<List<AddressSearchResult>> searchAddresses(String address,
                                                             UserLocation ul,
                                                             AutocompleteSessionToken token) {
        return navigationService.searchAddresses(address, ul, token);
    }

    @Override
    public AutocompleteSessionToken generateGoogleSearchToken() {
        return AutocompleteSessionToken.newInstance();
    }

    @Override
    public Single<UserLocation> fetchLocation(String placeId, AutocompleteSessionToken token) {
        // A location flagged as an incorrect address is passed through fetchFromNavi to fill its
        // street and number; any other location is returned as fetched.
        return naviExpertService.fetchLocation(placeId, token)
            .flatMap(location -> location.isIncorrectAddress()
                ? fetchFromNavi(location)
                : Single.just(location));
    }

    @Override
    public Single<List<LatLng>> getDirectionsOnTariffs(DirectionsData data) {
        return getDirections(data);
    }

    @Override
    public long getSearchDelayMilisec() {
        // Fixed delay of 300 ms, which callers can use to space out searches while the user types.
        return 300;
    }

    private Single<List<LatLng>> getDirections(DirectionsData data) {
        // Falls back to a straight two-point line when route drawing is switched off in config or
        // any coordinate is exactly 0. For example, an origin at (52.2, 0) returns [origin,
        // destination] with no cache or network lookup.
        if (!configWrapper.isDrawRouteOnTariffs() ||
            data.getOrigin().latitude == 0 || data.getOrigin().longitude == 0 ||
            data.getDestination().latitude == 0 || data.getDestination().longitude == 0) {

            return Single.just(Arrays.asList(data.getOrigin(), data.getDestination()));
        }

        // The cache is checked lazily, at subscription time: a hit emits the stored points and a
        // miss completes empty, which triggers switchIfEmpty. The service Single is created when
        // this method runs but is subscribed only on a miss.
        return Maybe.<List<LatLng>>create(emitter -> {
            final Direction directions = navigationStorage.getDirections(data);
            if (directions != null) {
                emitter.onSuccess(directions.getDirections());
            } else {
                emitter.onComplete();
            }
        })
            .switchIfEmpty(navigationService.getDirections(data)
                .doAfterSuccess(
                    directions -> navigationStorage.saveDirections(data, directions)));
    }

    @Override
    public boolean searchFromGoogle() {
        return configWrapper.isGoogleAutocomplete();
    }

    @Override
    public Calendar getTimeFromNow(int sec) {
        // Current time in the DateUtils.POLISH_TIMEZONE zone shifted by sec seconds. For example,
        // 90 gives a time 1.5 minutes ahead, and a negative value moves back.
        Calendar calNow = Calendar.getInstance(DateUtils.POLISH_TIMEZONE);
        calNow.add(Calendar.SECOND, sec);
        return calNow;
    }

    @Override
    public Single<OrderAddresses> geocodePoints(GeoPoint from, GeoPoint to) {
        // With no destination, only the start is reverse-geocoded and OrderAddresses gets a null
        // end.
        if (to == null) {
            return revgeocodePoint(from).map(orderStart -> new OrderAddresses(orderStart, null));
        }

        // Both lookups run and are combined into one OrderAddresses; if either lookup fails, the
        // whole Single fails.
        return Single.zip(revgeocodePoint(from), revgeocodePoint(to), zipTogether());
    }

    private BiFunction<UserLocation, UserLocation, OrderAddresses> zipTogether() {
        return OrderAddresses::new;
    }

    @Override
    public Completable correctAddressIfNeeded(UserLocation yourLocationToCorrect,
                                              Consumer<UserLocation> updateYourLocation) {
        // A null location, or one not flagged as incorrect, completes without a network call and
        // without invoking the consumer.
        if (yourLocationToCorrect == null || !yourLocationToCorrect.isIncorrectAddress()) {
            return Completable.complete();
        }

        return fetchFromNavi(yourLocationToCorrect)
            .doOnSuccess(updateYourLocation)
            .ignoreElement();
    }

    private Single<UserLocation> fetchFromNavi(UserLocation yourLocationToCorrect) {
        // A reverse-geocode failure is replaced by the input location itself, so the rebuilt
        // location then takes its street and number from the input. Coordinates, city, name and
        // the poi flag always come from the input. Street and street number come from the input
        // when non-empty, and from the reverse-geocoded location otherwise.
        return revgeocodePoint(yourLocationToCorrect.toGeoPoint())
            .onErrorReturnItem(yourLocationToCorrect)
            .flatMap(naviLocation -> Single.just(new UserLocation.Builder(
                yourLocationToCorrect.getLatitude(),
                yourLocationToCorrect.getLongitude())
                .city(yourLocationToCorrect.getCity())
                .street(TextUtils.isNotEmpty(yourLocationToCorrect.getStreet())
                    ? yourLocationToCorrect.getStreet()
                    : naviLocation.getStreet())
                .streetNumber(TextUtils.isNotEmpty(yourLocationToCorrect.getStreetNumber())
                    ? yourLocationToCorrect.getStreetNumber()
                    : naviLocation.getStreetNumber())
                .name(yourLocationToCorrect.getName())
                .poi(yourLocationToCorrect.isPoi())
                .build()));
    }

    @Override
    public boolean isTheSameSearchAddress(String fullAddress, UserLocation yourLocation) {
        return AddressUtils.isTheSameSearchAddress(fullAddress, yourLocation);
    }

    @Override
    public Single<SuggestedPickupPoints> getSuggestedPickupPoints(LatLng from, LatLng to) {
        return navigationService.getSuggestedPickupPoints(from, to);
    }
}
