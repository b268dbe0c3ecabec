/*
 * One pickup point search hit: the PickupPoint, its distance in meters and a list of
 * TravelDetails. distanceMeters is a primitive double, so a missing key reads as 0.0, which cannot
 * be told apart from a zero distance. travelDetails stays null, not empty, when the key is absent.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class PickupPointResult {

    @Expose
    @SerializedName("distanceMeters")
    private double distanceMeters;

    @Expose
    @SerializedName("pickupPoint")
    private PickupPoint pickupPoint;

    @Expose
    @SerializedName("travelDetails")
    private List<TravelDetails> travelDetails;

    public double getDistanceMeters() {
        return distanceMeters;
    }

    public PickupPoint getPickupPoint() {
        return pickupPoint;
    }

    public List<TravelDetails> getTravelDetails() {
        return travelDetails;
    }

    public void setDistanceMeters(double distanceMeters) {
        this.distanceMeters = distanceMeters;
    }

    public void setPickupPoint(PickupPoint pickupPoint) {
        this.pickupPoint = pickupPoint;
    }

    public void setTravelDetails(List<TravelDetails> travelDetails) {
        this.travelDetails = travelDetails;
    }
}
