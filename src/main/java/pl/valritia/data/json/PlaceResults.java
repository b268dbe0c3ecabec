/*
 * Wraps one place from a result set together with its distance, as Gson reads them from
 * "distanceMeters" and "place".
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceResults {

    /**
     * Primitive double, so a response without this key reads as 0, not null.
     */
    @SerializedName("distanceMeters")
    @Expose
    private double distanceMeters;
    @SerializedName("place")
    @Expose
    private Place place;

    public double getDistanceMeters() {
        return distanceMeters;
    }

    public Place getPlace() {
        return place;
    }

    public void setDistanceMeters(double distanceMeters) {
        this.distanceMeters = distanceMeters;
    }

    public void setPlace(Place place) {
        this.place = place;
    }
}
