/*
 * Holds a route's duration and polyline as parsed from JSON; only the polyline has a setter, so
 * the duration comes from parsing alone.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization of this object also needs Duration and RoutePolyline to be serializable.
 */
public class RouteData implements Serializable {

    @SerializedName("duration")
    @Expose
    private Duration duration;
    @SerializedName("polyline")
    @Expose
    private RoutePolyline polyline;

    public Duration getDuration() {
        return duration;
    }

    public RoutePolyline getPolyline() {
        return polyline;
    }

    public void setPolyline(RoutePolyline polyline) {
        this.polyline = polyline;
    }
}
