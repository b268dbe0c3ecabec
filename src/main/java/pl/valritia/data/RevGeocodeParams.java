/*
 * Request body with a single Point, serialized under the key "point".
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The point to reverse-geocode, sent as "point".
 */
public class RevGeocodeParams {
    @Expose
    @SerializedName("point")
    private Point mPoint;

    public Point getPoint() {
        return mPoint;
    }

    /**
     * Until this is called, mPoint is null, and by default Gson omits it from the JSON.
     */
    public void setPoint(Point point) {
        this.mPoint = point;
    }
}
