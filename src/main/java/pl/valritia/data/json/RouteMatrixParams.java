/*
 * Builds the body of a route matrix request: lists of origins and destinations, a travel mode and
 * a routing preference, each bound to its JSON key by Gson annotations. Callers fill the two lists
 * through setters, while the two enum fields start with defaults.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RouteMatrixParams implements Serializable {
    /**
     * Null until set, since no empty list is created here.
     */
    @Expose
    @SerializedName("destinations")
    private List<RouteMatrixDestination> destinations;
    @Expose
    @SerializedName("origins")
    private List<RouteMatrixOrigin> origins;
    /**
     * Defaults to TAXI, so a request built without setTravelMode still carries a mode. Gson writes
     * the constant name, e.g. "TAXI".
     */
    @Expose
    @SerializedName("travelMode")
    private RouteTravelMode travelMode = RouteTravelMode.TAXI;
    /**
     * Defaults to TRAFFIC_AWARE_OPTIMAL, unlike RoutesPreferredParams, which starts at
     * TRAFFIC_AWARE.
     */
    @Expose
    @SerializedName("routingPreference")
    private RoutingPreference routingPreference = RoutingPreference.TRAFFIC_AWARE_OPTIMAL;

    public List<RouteMatrixDestination> getDestinations() {
        return this.destinations;
    }

    public List<RouteMatrixOrigin> getOrigins() {
        return this.origins;
    }

    public RoutingPreference getRoutingPreference() {
        return this.routingPreference;
    }

    public RouteTravelMode getTravelMode() {
        return this.travelMode;
    }

    public void setDestinations(List<RouteMatrixDestination> destinations) {
        this.destinations = destinations;
    }

    public void setOrigins(List<RouteMatrixOrigin> origins) {
        this.origins = origins;
    }

    public void setRoutingPreference(RoutingPreference routingPreference) {
        this.routingPreference = routingPreference;
    }

    public void setTravelMode(RouteTravelMode travelMode) {
        this.travelMode = travelMode;
    }
}
