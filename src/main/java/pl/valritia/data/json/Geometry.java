/*
 * Gson-mapped geometry of a place: a display boundary and a LatLng location, both nested objects
 * that stay null when their JSON keys are absent.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Geometry {

    @Expose
    @SerializedName("displayBoundary")
    private DisplayBoundary displayBoundary;

    @Expose
    @SerializedName("location")
    private LatLng location;

    public DisplayBoundary getDisplayBoundary() {
        return displayBoundary;
    }

    public void setDisplayBoundary(DisplayBoundary displayBoundary) {
        this.displayBoundary = displayBoundary;
    }
}
