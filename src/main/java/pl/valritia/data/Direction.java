/*
 * Stores a route as a list of map coordinates together with the time it was retrieved; both are
 * set in the constructor and nothing here changes them.
 */
package pl.valritia.data;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class Direction {

    private List<LatLng> directions;
    private long dateRetrieved;

    public Direction(List<LatLng> directions, long dateRetrieved) {
        this.directions = directions;
        this.dateRetrieved = dateRetrieved;
    }

    public long getDateRetrieved() {
        return dateRetrieved;
    }

    public List<LatLng> getDirections() {
        return directions;
    }
}
