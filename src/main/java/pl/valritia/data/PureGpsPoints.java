package pl.valritia.data;

/**
 * Contract for anything exposing a start and an end GeoPoint.
 */
public interface PureGpsPoints {
    public GeoPoint getStart();
    public GeoPoint getEnd();
}
