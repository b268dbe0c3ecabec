/*
 * Implements INavigationService by choosing, on every call, between the Google Pro service, the
 * plain Google service and the INaviExpertService according to flags on the Firebase config
 * wrapper. Directions go to Pro or plain Google, and address search goes to Google autocomplete or
 * the INaviExpertService. Pickup-point suggestions go to Pro or yield an empty result. Travel time
 * and nearest-taxi data try Pro first and, on error, log it and fall back to the
 * INaviExpertService.
 */
package pl.valritia.domain.network.navigation;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import pl.valritia.ValritiaApplication;
import pl.valritia.data.AddressSearchResult;
import pl.valritia.data.DirectionsData;
import pl.valritia.data.DistanceDuration;
import pl.valritia.data.GeoPoint;
import pl.valritia.data.SuggestedPickupPoints;
import pl.valritia.data.TaxiPoint;
import pl.valritia.data.UserLocation;
import pl.valritia.domain.FirebaseConfigWrapper;
import pl.valritia.domain.network.services.navigation.INaviExpertService;
import pl.valritia.domain.network.services.navigation.INavigationService;

import timber.log.Timber;

public class GoogleNavigationFacade implements INavigationService {

    private final GoogleNavigationService googleNavigationService;
    private final GoogleProNavigationService googleProNavigationService;
    private final FirebaseConfigWrapper configWrapper;
    private final INaviExpertService naviExpertService;

    @Inject
    public GoogleNavigationFacade(GoogleNavigationService googleNavigationService,
                                  GoogleProNavigationService googleProNavigationService,
                                  INaviExpertService naviExpertService) {
        this.googleNavigationService = googleNavigationService;
        this.googleProNavigationService = googleProNavigationService;
        // The config wrapper is not a constructor parameter; it is read from the application
        // statically, so the Dagger factory never supplies it.
        this.configWrapper = ValritiaApplication.getFirebaseConfig();
        this.naviExpertService = naviExpertService;
    }

    @Override
    public Single<List<LatLng>> getDirections(DirectionsData data) {
        // No fallback here: an error from either directions service reaches the subscriber
        // unchanged.
        if (configWrapper.isGoogleProAllowed()) {
            return googleProNavigationService.getDirections(data);
        }
        return googleNavigationService.getDirections(data);
    }

    @Override
    public Single<List<AddressSearchResult>> searchAddresses(String searchText, UserLocation refPoint, AutocompleteSessionToken token) {
        // In the INaviExpertService branch the session token is unused, because that search takes
        // only the text and the reference point.
        if (configWrapper.isGoogleAutocomplete()) {
            return googleNavigationService.searchAddressesFromGoogle(searchText, refPoint, token);
        } else {
            return naviExpertService.searchAddresses(searchText, refPoint);
        }
    }

    @Override
    public Single<SuggestedPickupPoints> getSuggestedPickupPoints(LatLng source, LatLng destination) {
        // Errors are logged and recorded but still reach the subscriber; with the flag off the
        // result is an empty SuggestedPickupPoints rather than an error.
        if (configWrapper.isGoogleProSelectPickupPointsAllowed()) {
            return googleProNavigationService.getSuggestedPickupPoints(source, destination)
                    .doOnError(e -> {
                        Timber.e(e);
                        FirebaseCrashlytics.getInstance().recordException(e);
                    });
        } else {
            return Single.just(new SuggestedPickupPoints());
        }
    }

    @Override
    public Single<Double> getTimeBetween(GeoPoint start, GeoPoint end) {
        if (configWrapper.isGoogleProAllowed()) {
            // The Pro Duration is reduced to getSeconds() so both branches emit a Double. The
            // fallback Single is created by calling naviExpertService.getTimeBetween while the
            // chain is assembled, even if Pro later succeeds, and is subscribed to only when the
            // Pro chain fails.
            return googleProNavigationService.getDuration(start, end)
                    .doOnError(e -> {
                        Timber.e(e);
                        FirebaseCrashlytics.getInstance().recordException(e);
                    })
                    .flatMap(duration -> Single.just(duration.getSeconds()))
                    .onErrorResumeNext(naviExpertService.getTimeBetween(start, end));

        }

        return naviExpertService.getTimeBetween(start, end);
    }

    @Override
    public Single<List<DistanceDuration>> getNearestTaxisData(UserLocation ul, List<TaxiPoint> endPoints) {
        if (configWrapper.isGoogleProAllowed()) {
            // Same pattern as getTimeBetween: the Pro failure is logged and recorded, then
            // replaced by the INaviExpertService result, whose Single is also built at assembly
            // time.
            return googleProNavigationService.getNearestTaxiesData(ul, endPoints)
                    .doOnError(e -> {
                        Timber.e(e);
                        FirebaseCrashlytics.getInstance().recordException(e);
                    })
                    .onErrorResumeNext(naviExpertService.getNearestTaxiesData(ul, endPoints));
        }
        return naviExpertService.getNearestTaxiesData(ul, endPoints);
    }


}
