/*
 * Holds the response to a pickup-point selection as two lists, pickup point results and place
 * results, filled by Gson from the matching JSON keys.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SelectPickupPointsResult {
    /**
     * Either list stays null when its key is missing from the JSON, so iterating without a null
     * check would throw NullPointerException.
     */
    @Expose
    @SerializedName("placePickupPointResults")
    private List<PlacePickupPointResults> placePickupPointResults;
    @Expose
    @SerializedName("placeResults")
    private List<PlaceResults> placeResults;

    public List<PlacePickupPointResults> getPlacePickupPointResults() {
        return this.placePickupPointResults;
    }

    public List<PlaceResults> getPlaceResults() {
        return this.placeResults;
    }

    public void setPlacePickupPointResults(List<PlacePickupPointResults> placePickupPointResults) {
        this.placePickupPointResults = placePickupPointResults;
    }

    public void setPlaceResults(List<PlaceResults> placeResults) {
        this.placeResults = placeResults;
    }
}
