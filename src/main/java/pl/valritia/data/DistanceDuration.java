/*
 * Serializable distance and travel time: a text distance, kilometres as a Float and seconds as an
 * Integer, read from the keys distance, km and sek.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DistanceDuration implements Serializable
{
    @Expose @SerializedName("distance") private String distance;
    @Expose @SerializedName(value = "km") private Float km; // in kilometers
    /**
     * Starts at 0, so getSek returns 0 rather than null when the key is missing, while km stays
     * null in the same case.
     */
    @Expose @SerializedName(value = "sek") private Integer sek = 0; // in seconds

    public String getDistance()
    {
        return distance;
    }

    public Float getKm()
    {
        return km;
    }

    public Integer getSek()
    {
        return sek;
    }

    public void setDistance(String distance)
    {
        this.distance = distance;
    }

    public void setKm(Float km)
    {
        this.km = km;
    }

    public void setSek(Integer sec)
    {
        this.sek = sec;
    }
}
