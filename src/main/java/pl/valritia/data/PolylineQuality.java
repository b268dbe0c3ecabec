/*
 * Single-constant enum naming a polyline quality level, OVERVIEW.
 */
package pl.valritia.data;

public enum PolylineQuality {
    OVERVIEW
}
