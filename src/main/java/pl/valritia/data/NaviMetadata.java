/*
 * Gson model of route metadata keyed by uppercase JSON names: trip length and duration both as
 * numbers, LENGTH_KM and DURATION_S, and as strings, LENGTH and DURATION, plus fuel consumption
 * and a trip description. Numeric fields stay 0 when their key is missing.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NaviMetadata {
    @Expose
    @SerializedName("FUEL_CONSUMPTION")
    private String mFuelConsumption;
    /**
     * A double, so fractional kilometres from the response are kept.
     */
    @Expose
    @SerializedName("LENGTH_KM")
    private double mLengthInKm;
    @Expose
    @SerializedName("DURATION_S")
    private double mDurationInSeconds;
    @Expose
    @SerializedName("DURATION")
    private String mDuration;
    @Expose
    @SerializedName("LENGTH")
    private String mLength;
    @Expose
    @SerializedName("TRIP_DESC")
    private String mTripDesc;

    public NaviMetadata() {
    }


    public String getDuration() {
        return mDuration;
    }

    public double getDurationInSeconds() {
        return mDurationInSeconds;
    }

    public String getFuelConsumption() {
        return mFuelConsumption;
    }

    public String getLength() {
        return mLength;
    }

    public double getLengthInKm() {
        return mLengthInKm;
    }

    /**
     * Derived from the kilometre value rather than stored: 2.5 km returns 2500.0, and a missing
     * LENGTH_KM returns 0.
     */
    public double getLengthInMeters() {
        return mLengthInKm * 1000;
    }

    public String getTripDesc() {
        return mTripDesc;
    }

    public void setDuration(String mDuration) {
        this.mDuration = mDuration;
    }

    public void setDurationInSeconds(double mDurationInSeconds) {
        this.mDurationInSeconds = mDurationInSeconds;
    }

    public void setFuelConsumption(String mFuelConsumption) {
        this.mFuelConsumption = mFuelConsumption;
    }

    public void setLength(String mLength) {
        this.mLength = mLength;
    }

    public void setLengthInKm(double mLengthInKm) {
        this.mLengthInKm = mLengthInKm;
    }

    public void setTripDesc(String mTripDesc) {
        this.mTripDesc = mTripDesc;
    }
}
