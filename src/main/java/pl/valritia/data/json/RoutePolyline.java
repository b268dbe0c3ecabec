package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A route's shape in Google's encoded polyline format.
 */
public class RoutePolyline {

    @SerializedName("encodedPolyline")
    @Expose
    private String encodedPolyline;

    public String getEncodedPolyline() {
        return encodedPolyline;
    }
}
