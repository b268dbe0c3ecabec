/*
 * Travel modes used by pickup point requests, separate from RouteTravelMode; Gson writes each by
 * constant name.
 */
package pl.valritia.data.json;

public enum TravelMode {
    TRAVEL_MODE_UNSPECIFIED, WALKING, DRIVING
}
