/*
 * Gson model of one route, keeping only its polyline, read from the overview_polyline key.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DirectionRoute {

    @SerializedName("overview_polyline")
    @Expose
    private DirectionPolyline decodedPolyline;

    public DirectionPolyline getDecodedPolyline() {
        return decodedPolyline;
    }
}
