/*
 * Unit systems for route requests; RoutesPreferredParams defaults to METRIC.
 */
package pl.valritia.data.json;

public enum Units {
    UNITS_UNSPECIFIED, METRIC, IMPERIAL
}
