/*
 * Carries a distance and a travel time read from JSON through Gson: an Integer under "sek", a
 * float kilometre value and two display strings. Fields marked @Expose are the ones Gson reads
 * when it is set to require that annotation. The class implements Serializable, so Java
 * serialization can write whole instances. Accessors store and return values without checks.
 */
package pl.valritia.naviexpert.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DistanceDuration implements Serializable {
    /**
     * Starts at 0, so a response without the "sek" key leaves 0 here rather than null.
     */
    @SerializedName("sek")
    @Expose
    private Integer sek = 0;

    @SerializedName("duration")
    @Expose
    private String  duration;

    @SerializedName("km")
    @Expose
    private Float   km;

    @SerializedName("distance")
    @Expose
    private String  distance;

    public Integer getSek() {
        return sek;
    }

    public void setSek(Integer sek) {
        this.sek = sek;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(final String duration) {
        this.duration = duration;
    }

    public Float getKm() {
        return km;
    }

    public void setKm(final Float km) {
        this.km = km;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(final String distance) {
        this.distance = distance;
    }

 

    @Override
    public String toString() {
        return "DistanceDuration{" +
                "sek=" + sek +
                ", duration='" + duration + '\'' +
                ", km=" + km +
                ", distance='" + distance + '\'' +
                '}';
    }
}
