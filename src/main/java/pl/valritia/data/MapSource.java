package pl.valritia.data;

/**
 * Tile source contract: a base URL and an optional coverage check by latitude, longitude and zoom.
 */
abstract public class MapSource {
    public abstract boolean hasRange();
    public abstract boolean inRange(double lat, double lon, int zoom);
    public abstract String getUrl();
}
