/*
 * Gson model of one taxi: position, bearing, rating, costs, driver and taxi ids, a Config and a
 * Filter of vehicle features. The capability checks read the Filter and return false when it is
 * absent, and isPremium reduces to haveType with LUXURY. Equality and hashing use only the taxi
 * id, so a refreshed record for the same taxi counts as the same object.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

import pl.valritia.utils.TaxiClass;

public class Taxi implements Serializable {

    @Expose
    @SerializedName(value = "bearing")
    private float bearing;

    @Expose
    @SerializedName(value = "config")
    private Config config;

    @Expose
    @SerializedName(value = "corporation")
    private String corporation;

    @Expose
    @SerializedName(value = "distance")
    private Integer distance;

    @Expose
    @SerializedName(value = "driveTime")
    private Integer driveTime;

    @Expose
    @SerializedName(value = "driverId")
    private long driverId;

    @Expose
    @SerializedName(value = "filter")
    private Filter filter;

    /**
     * Bound to the JSON key taxiId and read through getTaxiId; this id alone decides equals and
     * hashCode.
     */
    @Expose
    @SerializedName(value = "taxiId")
    private long id;

    @Expose
    @SerializedName(value = "latitude")
    private Double latitude;

    @Expose
    @SerializedName(value = "longitude")
    private Double longitude;

    @Expose
    @SerializedName(value = "rating")
    private Double rating;

    /**
     * cost and costNight are primitives, so missing keys read as 0.
     */
    @Expose
    @SerializedName(value = "cost")
    private int cost;

    @Expose
    @SerializedName(value = "costNight")
    private int costNight;

    private Integer driveTimeFromServiceInSec;

    /**
     * Each capability check tests for a null filter first, so a taxi sent without one reports
     * every feature as missing.
     */
    public boolean animalsAllowed() {
        return getFilter() != null && getFilter().isAnimals();
    }

    public boolean isBus() {
        return getFilter() != null && getFilter().isBus();
    }

    public boolean isHybrid() {
        return getFilter() != null && getFilter().isHybrid();
    }

    public boolean isSafetyBarrier() {
        return getFilter() != null && getFilter().isSafetyBarrier();
    }

    public boolean isEstate() {
        return getFilter() != null && getFilter().isEstate();
    }

    public boolean isElectric() {
        return getFilter() != null && getFilter().isElectric();
    }

    public boolean isInPoint(Point point) {
        return latitude == point.getLat() && longitude == point.getLon();
    }

    public boolean isPremium() {
        return haveType(TaxiClass.LUXURY);
    }

    /**
     * True only when a filter exists and its car classes contain the given class.
     */
    public boolean haveType(TaxiClass taxiClass) {
        return getFilter() != null && getFilter().getCarClasses().contains(taxiClass);
    }

    /**
     * Comparing getClass rather than using instanceof keeps subclasses from equaling a plain Taxi.
     * Two records with the same id but different coordinates or cost are equal and hash alike, so
     * they collide as set members or map keys.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Taxi taxi = (Taxi) o;
        return id == taxi.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    /**
     * Prints only the id and the service drive time; other fields do not appear in the string.
     */
    @Override
    public String toString() {
        return "Taxi{" +
                "id=" + id +
                ", driveTimeFromService=" + driveTimeFromServiceInSec +
                '}';
    }

    public float getBearing() {
        return bearing;
    }

    public Config getConfig() {
        return config;
    }

    public int getCost() {
        return cost;
    }

    public Integer getDistance() {
        return distance;
    }

    public Integer getDriveTime() {
        return driveTime;
    }

    public Integer getDriveTimeFromServiceInSec() {
        return driveTimeFromServiceInSec;
    }

    public long getDriverId() {
        return driverId;
    }

    public Filter getFilter() {
        return filter;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getRating() {
        return rating;
    }

    public long getTaxiId() {
        return id;
    }

    public void setConfig(Config mConfig) {
        this.config = mConfig;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public void setDriveTime(Integer mDriveTime) {
        this.driveTime = mDriveTime;
    }

    public void setDriveTimeFromServiceInSec(Integer driveTimeFromServiceInSec) {
        this.driveTimeFromServiceInSec = driveTimeFromServiceInSec;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
