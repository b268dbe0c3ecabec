/*
 * Describes one route waypoint: a location plus three flags for side of road, vehicle stopover and
 * via, each bound to its JSON key by Gson. RouteMatrixOrigin and RoutesPreferredParams both hold
 * Waypoint instances.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Waypoint implements Serializable {
    @Expose
    @SerializedName("location")
    private RoutesPreferredLocation location;
    /**
     * The three flags are primitives, so each is written as false unless set. A Waypoint built
     * with no setters has only a null location.
     */
    @Expose
    @SerializedName("sideOfRoad")
    private boolean sideOfRoad;
    @Expose
    @SerializedName("vehicleStopover")
    private boolean vehicleStopover;
    @Expose
    @SerializedName("via")
    private boolean via;

    public RoutesPreferredLocation getLocation() {
        return this.location;
    }

    public boolean isSideOfRoad() {
        return this.sideOfRoad;
    }

    public boolean isVehicleStopover() {
        return this.vehicleStopover;
    }

    public boolean isVia() {
        return this.via;
    }

    /**
     * Stores the given location by reference; it is null by default.
     */
    public void setLocation(RoutesPreferredLocation routesPreferredLocation) {
        this.location = routesPreferredLocation;
    }

    public void setSideOfRoad(boolean sideOfRoad) {
        this.sideOfRoad = sideOfRoad;
    }

    public void setVehicleStopover(boolean vehicleStopover) {
        this.vehicleStopover = vehicleStopover;
    }

    public void setVia(boolean via) {
        this.via = via;
    }
}
