/*
 * Converts geocoder results into UserLocation objects and keeps the current user's list of recent
 * addresses in the location source. Each list method follows one pattern: read the stored entities
 * for the user's email, turn them into UserLocation objects, write or delete through the location
 * source, then read again and delete entries past the cap. Writes inside the chains log their
 * failures and complete anyway. Hints are copied between a location and the first stored entry
 * matching on city, street and street number.
 */
package pl.valritia.utils;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import pl.valritia.ValritiaApplication;
import pl.valritia.data.GeocodeAddress;
import pl.valritia.data.UserLocation;
import pl.valritia.dbRoom.entity.LocationEntity;

import timber.log.Timber;

public final class LocationUtils {

    /**
     * Zoom used when centring on one location; MapUtils casts it to int, giving 16.
     */
    public static float DEFAULT_ZOOM = 16;
    private static final String POST_CODE_REGEX = "[0-9]{2}-[0-9]{3}";

    /**
     * Trimming keeps the first MAX_LAST_ADDRESSES - 1 entries, so 15 with the default.
     */
    public static int MAX_LAST_ADDRESSES = 16;

    private LocationUtils() {
    }


    /**
     * geocodeResult and its point must be non-null. The result is null when the built location has
     * no address data, so callers must check it. Example: city "12-345 Springfield" becomes
     * "Springfield".
     */
    public static UserLocation createUserLocationFromGeocodeResult(GeocodeAddress geocodeResult) {

        UserLocation.Builder locationBuilder = new UserLocation.Builder(geocodeResult.getPoint().getLat(), geocodeResult.getPoint().getLon());
        String city = geocodeResult.getCity();
        if (city != null) {
            // strip the post code from the city name
            String cityName = city.replaceAll(POST_CODE_REGEX, "").trim();
            locationBuilder.city(cityName);
        }

        locationBuilder.street(geocodeResult.getStreet());
        locationBuilder.streetNumber(geocodeResult.getNumber());
        // A null type gives false rather than an exception, because equals is called on the
        // constant.
        locationBuilder.poi(GeocodeAddress.Type.POI.equals(geocodeResult.getType()));
        locationBuilder.name(geocodeResult.getName());
        UserLocation location = locationBuilder.build();

        if (location.hasAddressData()) {
            return location;
        } else {
            return null;
        }
    }

    /**
     * Returns the smallest bounds containing the four fixed points below; their order does not
     * matter.
     */
    public static LatLngBounds getBoundsforPlCountry() {
        return new LatLngBounds.Builder()
                .include(new LatLng(54.829003, 18.240777))
                .include(new LatLng(52.832462, 23.821831))
                .include(new LatLng(49.098856, 22.723199))
                .include(new LatLng(52.912037, 14.285698)).build();
    }

    /**
     * A user must be present, since the email is read at once. The work runs asynchronously,
     * returns nothing, and any error in the chain is only logged.
     */
    public static void rearrangeOldAddresses() {

        String email = ValritiaApplication.getUserManager().getUser().getEmail();
        // The list is read again after the deletes, so the cap is applied to the de-duplicated
        // contents rather than to a stale copy.
        ValritiaApplication.getLocationSourceImpl().getLocationEntity(email)
                .map(LocationUtils::createRearrangeOldAddressesList)
                .map(LocationUtils::createDuplicatesList)
                .flatMapCompletable(userLocation -> deleteDuplicates(email, userLocation))
                .andThen(ValritiaApplication.getLocationSourceImpl().getLocationEntity(email))
                .map(LocationUtils::createRearrangeOldAddressesList)
                .subscribe(LocationUtils::removeOldestAddresses
                        , e -> Timber.e(e));

    }

    private static List<UserLocation> createRearrangeOldAddressesList(List<LocationEntity> locationEntityList) {

        List<UserLocation> list = new ArrayList<>();
        for (LocationEntity locationEntity : locationEntityList) {
            list.add(locationEntity.getUserLocation());
        }
        return list;

    }

    /**
     * Duplicates are judged by UserLocation's equals and hashCode. Each repeat after the first
     * occurrence is collected, so [A, B, A, A] gives [A, A].
     */
    private static List<UserLocation> createDuplicatesList(List<UserLocation> locationList) {

        Set<UserLocation> set = new HashSet<>();
        List<UserLocation> list = new ArrayList<>();

        if (!locationList.isEmpty()) {
            for (UserLocation location : locationList) {
                if (!set.add(location)) {
                    list.add(location);
                }
            }
        }
        return list;
    }

    /**
     * Completes once every delete has finished; failures are only logged.
     */
    private static Completable deleteDuplicates(String email, List<UserLocation> duplicatesList) {

        return Observable.fromIterable(duplicatesList)
                .flatMapCompletable(location -> ValritiaApplication.getLocationSourceImpl().deleteMyLocation(location, email)
                        .doOnError(e -> Timber.e(e)).onErrorComplete());
    }


    /**
     * ul takes the hint of the first matching entry; TextUtils.equals counts two nulls as equal.
     * Nothing is saved, and a null, empty or unmatched list leaves ul unchanged.
     */
    private static void setHintForThisLocation(UserLocation ul, List<UserLocation> lastLoc) {
        if (lastLoc != null && lastLoc.size() > 0) {
            for (UserLocation ull : lastLoc) {
                if (TextUtils.equals(ul.getCity(), ull.getCity())
                        && TextUtils.equals(ul.getStreet(), ull.getStreet())
                        && TextUtils.equals(ul.getStreetNumber(), ull.getStreetNumber())) {
                    ul.setHint(ull.getHint());
                    break;
                }
            }
        }
    }

    /**
     * The reverse of setHintForThisLocation: ul's hint goes onto the first matching stored entry,
     * which is saved in the background; the method returns before the save finishes.
     */
    public static void addHintForThisLocation(UserLocation ul, List<UserLocation> lastLoc) {

        final String email = ValritiaApplication.getUserManager().getUser().getEmail();
        if (lastLoc != null && lastLoc.size() > 0) {
            for (UserLocation ull : lastLoc) {
                if (TextUtils.equals(ul.getCity(), ull.getCity())
                        && TextUtils.equals(ul.getStreet(), ull.getStreet())
                        && TextUtils.equals(ul.getStreetNumber(), ull.getStreetNumber())) {
                    ull.setHint(ul.getHint());

                    ValritiaApplication.getLocationSourceImpl().addOrUpdate(ull, email)
                            .subscribe(() -> {
                            }, e -> Timber.e(e));
                    break;
                }
            }
        }
    }

    /**
     * Null, empty and pickup-point locations complete at once without being recorded. The returned
     * Completable completes once trimming has started; the trimming deletes are not awaited.
     */
    public static Completable addAddressToLastAddresses(UserLocation ul) {

        if (ul == null || ul.isEmpty() || ul.isPickupPoint()) {
            return Completable.complete();
        } else {
            final String email = ValritiaApplication.getUserManager().getUser().getEmail();
            return ValritiaApplication.getLocationSourceImpl().getLocationEntity(email)
                    .map(LocationUtils::addUserLocationToList)
                    .flatMapCompletable(userLocations -> changeDateInAddress(ul, userLocations))
                    .andThen(ValritiaApplication.getLocationSourceImpl().getLocationEntity(email)
                            .map(LocationUtils::addUserLocationToList)
                            .doOnSuccess(LocationUtils::removeOldestAddresses)
                            .ignoreElement());

        }
    }

    public static List<UserLocation> addUserLocationToList(List<LocationEntity> locationEntityList) {

        List<UserLocation> list = new ArrayList<>();
        for (LocationEntity locationEntity : locationEntityList) {
            list.add(locationEntity.getUserLocation());
        }
        return list;
    }

    /**
     * Matches on formatted address. Every matching stored entry is saved again (the stored object,
     * not ul); ul itself is inserted only when nothing matches. Completes once the writes have
     * finished; failures are only logged.
     */
    private static Completable changeDateInAddress(UserLocation ul, List<UserLocation> availableAddressesToCheck) {

        String email = ValritiaApplication.getUserManager().getUser().getEmail();
        List<Completable> writes = new ArrayList<>();
        for (UserLocation userLocation : availableAddressesToCheck) {
            // ul needs a non-null formatted address, since equals is called on it.
            if (ul.getFormattedAddress().equals(userLocation.getFormattedAddress())) {
                writes.add(ValritiaApplication.getLocationSourceImpl().addOrUpdate(userLocation, email)
                        .doOnError(e -> Timber.e(e)).onErrorComplete());
            }
        }
        if (writes.isEmpty()) {
            writes.add(ValritiaApplication.getLocationSourceImpl().insertLocationEntity(ul, email)
                    .doOnError(e -> Timber.e(e)).onErrorComplete());
        }
        // concat runs the writes one after another; each turns its error into completion, so one
        // failure does not stop the rest.
        return Completable.concat(writes);
    }

    /**
     * Works on list positions, so which entries go depends on the order the source returns. With
     * the default cap, a list of 20 keeps indices 0 to 14 and deletes the 5 at 15 to 19.
     */
    private static void removeOldestAddresses(List<UserLocation> availableAddresses) {

        String email = ValritiaApplication.getUserManager().getUser().getEmail();

        if (availableAddresses.size() > MAX_LAST_ADDRESSES - 1) {
            List<UserLocation> addressesListToDelete = availableAddresses.subList(MAX_LAST_ADDRESSES - 1, availableAddresses.size());
            if (addressesListToDelete.size() > 0) {
                for (UserLocation location : addressesListToDelete) {
                    ValritiaApplication.getLocationSourceImpl().deleteMyLocation(location, email)
                            .subscribe(() -> {
                            }, e -> Timber.e(e));
                }
            }
        }
    }
}
