/*
 * Holds route totals mapped by Gson from upper-case keys: numeric duration in seconds and length
 * in kilometres, plus display strings for duration, fuel use, length and a trip description.
 * Kilometres are the only stored numeric length; metres are derived on each call.
 */
package pl.valritia.naviexpert.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NaviMetadata {

    /**
     * Primitive doubles, so a missing key leaves 0.0 and these getters never return null.
     */
    @SerializedName("DURATION_S")
    @Expose
    private double mDurationInSeconds;

    @SerializedName("LENGTH_KM")
    @Expose
    private double mLengthInKm;

    @SerializedName("DURATION")
    @Expose
    private String mDuration;

    @SerializedName("FUEL_CONSUMPTION")
    @Expose
    private String mFuelConsumption;

    @SerializedName("LENGTH")
    @Expose
    private String mLength;

    @SerializedName("TRIP_DESC")
    @Expose
    private String mTripDesc;

    public String getTripDesc() {
        return mTripDesc;
    }

    public void setTripDesc(String tripDesc) {
        mTripDesc = tripDesc;
    }

    public double getLengthInKm() {
        return mLengthInKm;
    }

    /**
     * Multiplies the stored kilometres on every call, so it follows setLengthInKm: 12.5 km gives
     * 12500.0 m.
     */
    public double getLengthInMeters() {
        return mLengthInKm * 1000;
    }

    public void setLengthInKm(double lengthInKm) {
        mLengthInKm = lengthInKm;
    }

    public String getDuration() {
        return mDuration;
    }

    public void setDuration(String duration) {
        mDuration = duration;
    }

    public String getFuelConsumption() {
        return mFuelConsumption;
    }

    public void setFuelConsumption(String fuelConsumption) {
        mFuelConsumption = fuelConsumption;
    }

    public double getDurationInSeconds() {
        return mDurationInSeconds;
    }

    public void setDurationInSeconds(double durationInSeconds) {
        mDurationInSeconds = durationInSeconds;
    }

    public String getLength() {
        return mLength;
    }

    public void setLength(String length) {
        mLength = length;
    }

}
