/*
 * Wraps a single Waypoint under the JSON key "waypoint"; writing it with Java serialization also
 * needs Waypoint to be serializable.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RouteMatrixDestination implements Serializable {

    @SerializedName("waypoint")
    @Expose
    private Waypoint waypoint;

    public Waypoint getWaypoint() {
        return waypoint;
    }

    public void setWaypoint(Waypoint waypoint) {
        this.waypoint = waypoint;
    }
}
