package pl.valritia.data.json;

/**
 * Constant names are the JSON values. The two route request classes pick different defaults from
 * this set.
 */
public enum RoutingPreference {
    TRAFFIC_UNAWARE, TRAFFIC_AWARE, TRAFFIC_AWARE_OPTIMAL
}
