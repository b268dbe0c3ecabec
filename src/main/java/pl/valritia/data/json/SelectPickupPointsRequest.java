/*
 * Models a pickup-point selection request: a search location, a destination, a result limit and
 * ordering, travel modes, and flags for walking and driving ETAs. Gson maps each field to its JSON
 * key. Unlike the route parameter classes, it does not implement Serializable. Every field except
 * localizationPreferences starts empty, false or zero until a setter fills it.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SelectPickupPointsRequest {
    /**
     * Both ETA flags are primitives, so they are written as false unless set to true.
     */
    @Expose
    @SerializedName("computeDrivingEta")
    private boolean computeDrivingEta;
    @Expose
    @SerializedName("computeWalkingEta")
    private boolean computeWalkingEta;
    @Expose
    @SerializedName("destination")
    private LatLng destination;
    /**
     * Primitive int, so an unset limit is written as 0.
     */
    @Expose
    @SerializedName("maxResults")
    private int maxResults;
    @Expose
    @SerializedName("orderBy")
    private OrderBy orderBy;
    @Expose
    @SerializedName("searchLocation")
    private LatLng searchLocation;
    /**
     * Null until set. It holds TravelMode values such as WALKING or DRIVING, not RouteTravelMode.
     */
    @Expose
    @SerializedName("travelModes")
    private List<TravelMode> travelModes;
    /**
     * Starts as a fresh LocalizationPreferences, so the object is present even if the caller never
     * sets one; setLocalizationPreferences replaces it.
     */
    @Expose
    @SerializedName("localizationPreferences")
    private LocalizationPreferences localizationPreferences = new LocalizationPreferences();

    /**
     * getComputeDrivingEta and isComputeDrivingEta read the same field, as do the two walking-ETA
     * getters.
     */
    public boolean getComputeDrivingEta() {
        return this.computeDrivingEta;
    }

    public boolean getComputeWalkingEta() {
        return this.computeWalkingEta;
    }

    public LatLng getDestination() {
        return this.destination;
    }

    public LocalizationPreferences getLocalizationPreferences() {
        return this.localizationPreferences;
    }

    public int getMaxResults() {
        return this.maxResults;
    }

    public OrderBy getOrderBy() {
        return this.orderBy;
    }

    public LatLng getSearchLocation() {
        return this.searchLocation;
    }

    public List<TravelMode> getTravelModes() {
        return this.travelModes;
    }

    public boolean isComputeDrivingEta() {
        return this.computeDrivingEta;
    }

    public boolean isComputeWalkingEta() {
        return this.computeWalkingEta;
    }

    public void setComputeDrivingEta(boolean computeDrivingEta) {
        this.computeDrivingEta = computeDrivingEta;
    }

    public void setComputeWalkingEta(boolean computeWalkingEta) {
        this.computeWalkingEta = computeWalkingEta;
    }

    public void setDestination(LatLng latLng) {
        this.destination = latLng;
    }

    public void setLocalizationPreferences(LocalizationPreferences localizationPreferences) {
        this.localizationPreferences = localizationPreferences;
    }

    /**
     * No range check: any int, including zero or a negative value, is stored as given.
     */
    public void setMaxResults(int maxResults) {
        this.maxResults = maxResults;
    }

    public void setOrderBy(OrderBy orderBy) {
        this.orderBy = orderBy;
    }

    public void setSearchLocation(LatLng latLng) {
        this.searchLocation = latLng;
    }

    public void setTravelModes(List<TravelMode> travelModes) {
        this.travelModes = travelModes;
    }
}
