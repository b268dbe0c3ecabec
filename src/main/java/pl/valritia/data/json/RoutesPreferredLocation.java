/*
 * Describes a waypoint location as coordinates plus an optional heading, mapped to JSON by Gson.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RoutesPreferredLocation implements Serializable {
    /**
     * Boxed Integer, so a heading can be absent (null) rather than defaulting to 0.
     */
    @Expose
    @SerializedName("heading")
    private Integer heading;
    @Expose
    @SerializedName("latLng")
    private LatLng latLng;

    public Integer getHeading() {
        return this.heading;
    }

    public LatLng getLatLng() {
        return this.latLng;
    }

    public void setHeading(Integer heading) {
        this.heading = heading;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }
}
