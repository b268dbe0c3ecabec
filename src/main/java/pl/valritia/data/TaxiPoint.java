/*
 * Point with an added heading; latitude and longitude go to Point's constructor.
 */
package pl.valritia.data;

public class TaxiPoint extends Point {

    private float heading;

    public TaxiPoint(double lat, double lon, float heading) {
        super(lat, lon);
        this.heading = heading;
    }

    public float getHeading() {
        return heading;
    }
}
