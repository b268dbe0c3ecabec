/*
 * Holds travel details for a result: an estimated arrival time, a traffic restriction and a travel
 * mode, each mapped by Gson to its JSON key.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class TravelDetails {
    /**
     * A java.util.Date, so how it is read from or written to JSON depends on the Gson date
     * settings in use.
     */
    @Expose
    @SerializedName("estimatedArrivalTime")
    private Date estimatedArrivalTime;
    @Expose
    @SerializedName("trafficRestriction")
    private String trafficRestriction;
    /**
     * Plain String rather than one of the enum types in this package, so any text the JSON holds
     * is kept as received.
     */
    @Expose
    @SerializedName("travelMode")
    private String travelMode;

    public Date getEstimatedArrivalTime() {
        return this.estimatedArrivalTime;
    }

    public String getTrafficRestriction() {
        return this.trafficRestriction;
    }

    public String getTravelMode() {
        return this.travelMode;
    }

    public void setEstimatedArrivalTime(Date date) {
        this.estimatedArrivalTime = date;
    }

    public void setTrafficRestriction(String trafficRestriction) {
        this.trafficRestriction = trafficRestriction;
    }

    public void setTravelMode(String travelMode) {
        this.travelMode = travelMode;
    }
}
