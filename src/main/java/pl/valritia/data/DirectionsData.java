/*
 * Holds an origin, a destination and a Calendar date. equals and hashCode use all three, so
 * instances can serve as map or cache keys. Two with the same points but unequal Calendar values
 * count as different keys.
 */
package pl.valritia.data;

import com.google.android.gms.maps.model.LatLng;

import java.util.Calendar;
import java.util.Objects;

public class DirectionsData {

    private LatLng origin;
    private LatLng destination;
    private Calendar date;

    public DirectionsData(LatLng origin, LatLng destination, Calendar date) {
        this.origin = origin;
        this.destination = destination;
        this.date = date;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DirectionsData that = (DirectionsData) o;
        return Objects.equals(origin, that.origin) &&
                Objects.equals(destination, that.destination) &&
                Objects.equals(date, that.date);
    }

    @Override
    public int hashCode() {
        return Objects.hash(origin, destination, date);
    }

    public Calendar getDate() {
        return date;
    }

    public LatLng getDestination() {
        return destination;
    }

    public LatLng getOrigin() {
        return origin;
    }
}
