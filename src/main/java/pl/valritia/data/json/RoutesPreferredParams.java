/*
 * Forms the body of a single-route request between one origin and one destination Waypoint. It
 * also carries departure time, polyline options, travel mode, routing preference and units. Gson
 * maps each field to the JSON key in its annotation. Three fields start with defaults, so a
 * minimal request needs only its endpoints set. The rest stay null until set.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pl.valritia.data.PolylineQuality;

public class RoutesPreferredParams implements Serializable {
    /**
     * Plain String, so its format is whatever the caller supplies; nothing here parses or checks
     * it.
     */
    @Expose
    @SerializedName("departureTime")
    private String departureTime;
    @Expose
    @SerializedName("destination")
    private Waypoint destination;
    @Expose
    @SerializedName("origin")
    private Waypoint origin;
    /**
     * Null until set, so with Gson's default settings it is left out of the output. The same holds
     * for polylineQuality.
     */
    @Expose
    @SerializedName("polylineEncoding")
    private PolylineEncoding polylineEncoding;
    /**
     * PolylineQuality comes from pl.valritia.data rather than this package, but Gson serializes it
     * the same way.
     */
    @Expose
    @SerializedName("polylineQuality")
    private PolylineQuality polylineQuality;
    /**
     * Defaults to TAXI, the same default RouteMatrixParams uses.
     */
    @Expose
    @SerializedName("travelMode")
    private RouteTravelMode travelMode = RouteTravelMode.TAXI;
    /**
     * Defaults to TRAFFIC_AWARE, which differs from the TRAFFIC_AWARE_OPTIMAL default in
     * RouteMatrixParams. The two request types therefore only match when set explicitly.
     */
    @Expose
    @SerializedName("routingPreference")
    private RoutingPreference routingPreference = RoutingPreference.TRAFFIC_AWARE;
    /**
     * Defaults to METRIC rather than UNITS_UNSPECIFIED.
     */
    @Expose
    @SerializedName("units")
    private Units units = Units.METRIC;

    public String getDepartureTime() {
        return this.departureTime;
    }

    public Waypoint getDestination() {
        return this.destination;
    }

    public Waypoint getOrigin() {
        return this.origin;
    }

    public PolylineEncoding getPolylineEncoding() {
        return this.polylineEncoding;
    }

    public PolylineQuality getPolylineQuality() {
        return this.polylineQuality;
    }

    public RoutingPreference getRoutingPreference() {
        return this.routingPreference;
    }

    public RouteTravelMode getTravelMode() {
        return this.travelMode;
    }

    public Units getUnits() {
        return this.units;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    /**
     * setDestination and setOrigin keep the caller's Waypoint by reference, so later changes to
     * that object show up in this request.
     */
    public void setDestination(Waypoint waypoint) {
        this.destination = waypoint;
    }

    public void setOrigin(Waypoint waypoint) {
        this.origin = waypoint;
    }

    public void setPolylineEncoding(PolylineEncoding polylineEncoding) {
        this.polylineEncoding = polylineEncoding;
    }

    public void setPolylineQuality(PolylineQuality polylineQuality) {
        this.polylineQuality = polylineQuality;
    }

    public void setRoutingPreference(RoutingPreference routingPreference) {
        this.routingPreference = routingPreference;
    }

    public void setTravelMode(RouteTravelMode travelMode) {
        this.travelMode = travelMode;
    }

    public void setUnits(Units units) {
        this.units = units;
    }
}
