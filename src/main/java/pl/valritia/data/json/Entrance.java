package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An entrance of a place, from the Google pickup-point API.
 */
public class Entrance {

    @SerializedName("location")
    @Expose
    private LatLng location;

    public LatLng getLocation() {
        return location;
    }
}
