/*
 * Turns a SelectPickupPointsResult into suggested pickup locations and the areas of the places
 * they belong to. The constructor works in three passes. First it filters each pickup result,
 * converts it to a SuggestedPoint and records its associated place id. Next it builds Area objects
 * only from place results whose id was recorded. Last it drops points that fall inside a building
 * area. getAreasFromPlace does the geometry conversion for the second pass, and the raw result is
 * kept so callers can still reach the unfiltered data.
 */
package pl.valritia.data;

import com.annimon.stream.Stream;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import pl.valritia.data.json.AddressComponents;
import pl.valritia.data.json.Geometry;
import pl.valritia.data.json.LatLng;
import pl.valritia.data.json.Place;
import pl.valritia.data.json.PlaceResults;
import pl.valritia.data.json.SelectPickupPointsResult;
import pl.valritia.data.json.TravelDetails;
import pl.valritia.domain.model.Coordinate;
import pl.valritia.utils.TextUtils;

/**
 * Pickup suggestions built from one SelectPickupPointsResult. Only points between 3 and 200 meters
 * away with a street, street number and city are kept. They are ordered by driving arrival time,
 * points without one last, and points inside building areas are dropped.
 */
public class SuggestedPickupPoints implements Serializable {

    private static final int MAX_DISTANCE_IN_METERS = 200;
    private static final int MIN_DISTANCE_IN_METERS = 3;

    private static final String ADDRESS_CITY = "locality";
    private static final String ADDRESS_STREET = "route";
    private static final String ADDRESS_STREET_NUMBER = "street_number";

    /**
     * Not null after either constructor, and stays empty when the result has no pickup point
     * results.
     */
    private List<SuggestedPoint> pickupPoints = new ArrayList<>();

    /**
     * Null when the result had no pickup point results or no place results; otherwise it holds all
     * matching areas, building or not.
     */
    private List<Area> borders;

    private SelectPickupPointsResult result;

    /**
     * Leaves the point list empty and both borders and result null.
     */
    public SuggestedPickupPoints() {
    }

    public SuggestedPickupPoints(SelectPickupPointsResult result) {
        if (result.getPlacePickupPointResults() != null) {
            // Filled as a side effect of the map step below, so it holds ids only of points that
            // passed the filter; it is complete before the place results are read because toList
            // runs the whole stream first.
            List<String> associatedPlaceIds = new ArrayList<>();
            List<SuggestedPoint> pickupPoints = Stream.of(result.getPlacePickupPointResults())
                    .filter(placePickupPointResults -> {
                        // Flattens the type lists of all address components into one list, so the
                        // three required types may come from different components.
                        List<String> addressTypes = Stream.of(placePickupPointResults.getPickupPointResult().getPickupPoint().getAddress().getAddressComponents())
                                .map(AddressComponents::getTypes)
                                .flatMap(Stream::of).toList();
                        // Both bounds are strict: a point at exactly 3 or exactly 200 meters is
                        // dropped, while one at 150 meters with route, street_number and locality
                        // present is kept.
                        return placePickupPointResults.getPickupPointResult().getDistanceMeters() < MAX_DISTANCE_IN_METERS
                                && placePickupPointResults.getPickupPointResult().getDistanceMeters() > MIN_DISTANCE_IN_METERS
                                && addressTypes.contains(ADDRESS_STREET_NUMBER) && addressTypes.contains(ADDRESS_STREET) && addressTypes.contains(ADDRESS_CITY);
                    })
                    .map(placePickupPointResults -> {
                        pl.valritia.data.json.PickupPoint pickupPoint = placePickupPointResults.getPickupPointResult().getPickupPoint();
                        LatLng coordinates = pickupPoint.getLocation();
                        List<AddressComponents> addressComponents = pickupPoint.getAddress().getAddressComponents();

                        UserLocation.Builder builder = new UserLocation.Builder(coordinates.getLatitude(), coordinates.getLongitude());
                        // The else-if chain gives each component at most one role, checked as
                        // street, then number, then city; a component typed both route and
                        // street_number only sets the street.
                        Stream.of(addressComponents).forEach(address -> {
                            if (address.getTypes().contains(ADDRESS_STREET)) {
                                builder.street(address.getComponentText());
                            } else if (address.getTypes().contains(ADDRESS_STREET_NUMBER)) {
                                builder.streetNumber(address.getComponentText());
                            } else if (address.getTypes().contains(ADDRESS_CITY)) {
                                builder.city(address.getComponentText());
                            }
                        });
                        // When the display name is rejected, the builder is told to derive the
                        // name from the address fields set above.
                        if (TextUtils.isCorrectPickupPointName(pickupPoint.getDisplayName())) {
                            builder.name(pickupPoint.getDisplayName());
                        } else {
                            builder.nameFromAddress(true);
                        }

                        associatedPlaceIds.add(placePickupPointResults.getAssociatedPlaceId());
                        // Takes the arrival time of the first DRIVING entry; with no such entry
                        // the date is null.
                        Date date = Stream.of(placePickupPointResults.getPickupPointResult().getTravelDetails())
                                .filter(travelDetails -> travelDetails.getTravelMode().equals("DRIVING"))
                                .map(TravelDetails::getEstimatedArrivalTime)
                                .findFirst().orElse(null);

                        return new SuggestedPoint.Builder().userLocation(builder.build()).date(date).build();
                    })
                    .sorted(Comparator.comparing(SuggestedPoint::getDate, Comparator.nullsLast(Comparator.naturalOrder())))
                    .toList();

            // Without place results borders stays null, and the filter after this block then keeps
            // every point.
            if (result.getPlaceResults() != null) {
                // Keeps only places tied to a surviving pickup point and turns each into zero or
                // more areas; comparing area2 to area1 puts higher priorities first.
                borders = Stream.of(result.getPlaceResults())
                        .filter(placeResults -> placeResults.getPlace() != null && associatedPlaceIds.contains(placeResults.getPlace().getPlaceId()))
                        .flatMap(this::getAreasFromPlace)
                        .sorted((area1, area2) -> area2.getType().getPriority().compareTo(area1.getType().getPriority()))
                        .toList();
            }
            //list of pickupPoints outside dedicated areas
            this.pickupPoints = pickupPoints.stream()
                    .filter(point -> borders == null || borders.stream()
                            .noneMatch(area -> area.isBuilding()
                                    && area.isPointInside(point.getUserLocation().toLatLng())))
                    .collect(Collectors.toList());
        }
        // Stored even when there were no pickup point results, in which case the list stays empty
        // and borders stays null.
        this.result = result;
    }

    /**
     * A null result, a null place or a missing compound list gives an empty stream; otherwise one
     * Area per compound that has a usable boundary.
     */
    private Stream<Area> getAreasFromPlace(PlaceResults results) {
        if (results != null) {
            Place place = results.getPlace();
            if (place != null && place.getAssociatedCompounds() != null) {
                return Stream.of(place.getAssociatedCompounds())
                        .map(places -> {
                            List<Coordinate> entrances;
                            // Entrances without a location are dropped, and a missing entrance
                            // list becomes an empty one so Area always receives a list.
                            if (places.getEntrances() != null) {
                                entrances = places.getEntrances().stream()
                                        .filter(e -> e.getLocation() != null)
                                        .map(e -> new Coordinate(e.getLocation().getLatitude(), e.getLocation().getLongitude()))
                                        .collect(Collectors.toList());
                            } else {
                                entrances = Collections.emptyList();
                            }
                            Geometry geometry = places.getGeometry();
                            if (geometry != null && geometry.getDisplayBoundary() != null) {
                                List<List<List<Object>>> coordinateObjects = geometry.getDisplayBoundary().getCoordinates();
                                // Only the first ring of the boundary is used; any further rings
                                // are ignored.
                                if (coordinateObjects != null && !coordinateObjects.isEmpty()) {
                                    List<Coordinate> coordinates = Stream.of(coordinateObjects.get(0))
                                            .map(coordinate -> {
                                                // Each entry is swapped into the latitude-first
                                                // order used for entrances above, so [21.0, 52.2]
                                                // becomes latitude 52.2, longitude 21.0; entries
                                                // that are not exactly two Double values are
                                                // discarded, which can leave an area with fewer
                                                // points or none.
                                                if (coordinate.size() == 2
                                                        && coordinate.get(0) instanceof Double
                                                        && coordinate.get(1) instanceof Double) {
                                                    return new Coordinate((Double) coordinate.get(1), (Double) coordinate.get(0));
                                                }
                                                return null;
                                            })
                                            .withoutNulls()
                                            .toList();
                                    return new Area(coordinates, places.getType(), entrances);
                                }
                            }
                            // A compound with no geometry, no display boundary or an empty
                            // coordinate list yields null, which withoutNulls removes.
                            return null;
                        })
                        .withoutNulls();
            }
        }
        return Stream.empty();
    }

    public List<Area> getBorders() {
        return borders;
    }

    public List<SuggestedPoint> getPickupPoints() {
        return pickupPoints;
    }

    public SelectPickupPointsResult getResult() {
        return result;
    }

}
