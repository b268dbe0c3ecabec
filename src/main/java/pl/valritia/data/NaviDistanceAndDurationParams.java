/*
 * Gson request body listing route points under "points" with a "withoutCoordinates" flag. The flag
 * starts true, so it is sent as true unless setWithoutCoordinates(false) is called, and mPoints
 * stays null until setPoints runs.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class NaviDistanceAndDurationParams implements Serializable {

    @Expose
    @SerializedName("points")
    private ArrayList<Point> mPoints;
    @Expose
    @SerializedName("withoutCoordinates")
    private boolean mWithoutCoordinates = true;

    public NaviDistanceAndDurationParams() {
    }

    public ArrayList<Point> getPoints() {
        return mPoints;
    }

    public boolean isWithoutCoordinates() {
        return mWithoutCoordinates;
    }

    public void setPoints(ArrayList<Point> mPoints) {
        this.mPoints = mPoints;
    }

    public void setWithoutCoordinates(boolean mWithoutCoordinates) {
        this.mWithoutCoordinates = mWithoutCoordinates;
    }
}
