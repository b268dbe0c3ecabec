/*
 * Pairs a place id with the pickup point result found for it, read from the "associatedPlaceId"
 * and "pickupPointResult" keys.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlacePickupPointResults {

    /**
     * Refers to a Place only by its id string; nothing here checks that such a place exists.
     */
    @SerializedName("associatedPlaceId")
    @Expose
    private String associatedPlaceId;
    @SerializedName("pickupPointResult")
    @Expose
    private PickupPointResult pickupPointResult;

    public String getAssociatedPlaceId() {
        return associatedPlaceId;
    }

    public PickupPointResult getPickupPointResult() {
        return pickupPointResult;
    }

    public void setAssociatedPlaceId(String associatedPlaceId) {
        this.associatedPlaceId = associatedPlaceId;
    }

    public void setPickupPointResult(PickupPointResult pickupPointResult) {
        this.pickupPointResult = pickupPointResult;
    }
}
