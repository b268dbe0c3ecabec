/*
 * Map area given as JSON by its north-east and south-west corner Points and an integer zoom. zoom
 * is a primitive, so a missing key reads as 0, while a missing corner stays null and needs a check
 * before use.
 */
package pl.valritia.data.json;

import pl.valritia.data.Point;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MapData {

    @Expose
    @SerializedName("northEast")
    private Point northEast;
    @Expose
    @SerializedName("southWest")
    private Point southWest;
    @Expose
    @SerializedName("zoom")
    private int zoom;

    public Point getNorthEast() {
        return northEast;
    }

    public Point getSouthWest() {
        return southWest;
    }

    public int getZoom() {
        return zoom;
    }

    public void setNorthEast(Point northEast) {
        this.northEast = northEast;
    }

    public void setSouthWest(Point southWest) {
        this.southWest = southWest;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }
}
