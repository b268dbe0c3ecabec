/*
 * Gson model of a directions reply, holding the list of routes from the routes key, or null when
 * that key is missing.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DirectionsResponse {

    @SerializedName("routes")
    @Expose
    private List<DirectionRoute> routes;

    public List<DirectionRoute> getRoutes() {
        return routes;
    }
}
