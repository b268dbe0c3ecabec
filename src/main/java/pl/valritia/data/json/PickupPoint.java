/*
 * Pickup point as JSON: an id, a display name, a LatLng location and a GoogleAddress. All four are
 * object references that stay null when their keys are absent. The setters replace them whole, and
 * the getters return the held instances, so edits to a returned address or location change this
 * point.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class PickupPoint {

    @Expose
    @SerializedName("address")
    private GoogleAddress address;

    @Expose
    @SerializedName("displayName")
    private String displayName;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("location")
    private LatLng location;

    public GoogleAddress getAddress() {
        return address;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getId() {
        return id;
    }

    public LatLng getLocation() {
        return location;
    }

    public void setAddress(GoogleAddress address) {
        this.address = address;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }
}
