package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The coordinates are boxed Doubles, so either may be null after the no-argument constructor or
 * after parsing without "lat"/"lon". They are written as "lat"/"lon", not under the field names.
 */
public class Point implements Serializable {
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
}
