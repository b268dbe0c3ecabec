/*
 * Orderings for pickup points; Gson writes and reads each constant by its name.
 */
package pl.valritia.data.json;

@SuppressWarnings("unused")
public enum OrderBy {

    PICKUP_POINT_ORDER_UNSPECIFIED,
    DISTANCE_FROM_SEARCH_LOCATION,
    WALKING_ETA_FROM_SEARCH_LOCATION,
    DRIVING_ETA_FROM_PICKUP_POINT_TO_DESTINATION

}
