/*
 * Gson request body with one start point and a list of end points.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TripsMatrixParams {

    @Expose
    @SerializedName("startPoint")
    private Point startPoint;

    /**
     * Starts as an empty list, so getEndPoints is not null on a fresh instance, and points can be
     * added to the returned list directly.
     */
    @Expose
    @SerializedName("endPoints")
    private List<Point> endPoints = new ArrayList<>();

    public List<Point> getEndPoints() {
        return endPoints;
    }

    public Point getStartPoint() {
        return startPoint;
    }

    public void setEndPoints(List<Point> endPoints) {
        this.endPoints = endPoints;
    }

    public void setStartPoint(Point startPoint) {
        this.startPoint = startPoint;
    }
}
