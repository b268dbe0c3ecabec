package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A geometry of a routing feature: its type and coordinates as [lon, lat] pairs.
 */
public class NaviGeometry {

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("coordinates")
    @Expose
    private java.util.List<java.util.List<Double>> coordinates;

    public String getType() {
        return type;
    }

    public java.util.List<java.util.List<Double>> getCoordinates() {
        return coordinates;
    }
}
