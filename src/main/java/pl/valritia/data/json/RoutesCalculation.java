package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of the Google Routes API: the routes found, best first.
 */
public class RoutesCalculation {

    @SerializedName("routes")
    @Expose
    private java.util.List<RouteData> routes;

    public java.util.List<RouteData> getRoutes() {
        return routes;
    }
}
