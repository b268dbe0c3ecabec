/*
 * Holds one origin entry for a route matrix request: a waypoint plus optional route modifiers.
 * Gson maps each field to the JSON key in its annotation. Both fields stay null until set and are
 * read and written through plain accessors.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RouteMatrixOrigin implements Serializable {
    @Expose
    @SerializedName("routeModifiers")
    private RouteModifiers routeModifiers;
    @Expose
    @SerializedName("waypoint")
    private Waypoint waypoint;

    public RouteModifiers getRouteModifiers() {
        return this.routeModifiers;
    }

    public Waypoint getWaypoint() {
        return this.waypoint;
    }

    public void setRouteModifiers(RouteModifiers routeModifiers) {
        this.routeModifiers = routeModifiers;
    }

    public void setWaypoint(Waypoint waypoint) {
        this.waypoint = waypoint;
    }
}
