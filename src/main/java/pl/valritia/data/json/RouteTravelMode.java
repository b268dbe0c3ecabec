/*
 * Travel modes a route request can name; Gson writes each by its constant name.
 */
package pl.valritia.data.json;

public enum RouteTravelMode {
    DRIVE, WALK, TAXI
}
