package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The coordinates are boxed Doubles, so either may be null after the no-argument constructor or
 * after parsing without "lat"/"lon". They are written as "lat"/"lon", not under the field names.
 * UNKNOWN stands for a missing position and is sent as 0, 0.
 */
public class Point implements Serializable {
    public static final Point UNKNOWN = new Point(0d, 0d);

    @SerializedName("lat")
    @Expose
    private Double mLatitude;
    @SerializedName("lon")
    @Expose
    private Double mLongitude;

    public Point(Double mLatitude, Double mLongitude) {
        this.mLatitude = mLatitude;
        this.mLongitude = mLongitude;
    }

    public Point() {
    }

    public Double getmLatitude() {
        return mLatitude;
    }

    public Double getmLongitude() {
        return mLongitude;
    }

    public void setmLatitude(Double mLatitude) {
        this.mLatitude = mLatitude;
    }

    public void setmLongitude(Double mLongitude) {
        this.mLongitude = mLongitude;
    }

    public double getLat() {
        return mLatitude != null ? mLatitude : 0d;
    }

    public double getLon() {
        return mLongitude != null ? mLongitude : 0d;
    }

    public void setLat(double latitude) {
        this.mLatitude = latitude;
    }

    public void setLon(double longitude) {
        this.mLongitude = longitude;
    }
}
