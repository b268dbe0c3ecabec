/*
 * Holds one place record as Gson parses it: each field is filled from the JSON key in its
 * @SerializedName, and getters and setters only read or replace references. Nested values such as
 * the address, geometry and associated compounds map onto their own classes, so the whole subtree
 * is built in one pass. Any key missing from the JSON leaves its field null, both lists included,
 * so callers must check before iterating.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Place {

    @SerializedName("address")
    @Expose
    private GoogleAddress address;
    @SerializedName("associatedCompounds")
    @Expose
    private List<AssociatedCompounds> associatedCompounds;
    @SerializedName("displayName")
    @Expose
    private String displayName;
    @SerializedName("geometry")
    @Expose
    private Geometry geometry;
    @SerializedName("languageCode")
    @Expose
    private String languageCode;
    @SerializedName("placeId")
    @Expose
    private String placeId;
    /**
     * Raw type strings exactly as the JSON gives them; no enum mapping is applied here.
     */
    @SerializedName("types")
    @Expose
    private List<String> types;

    public GoogleAddress getAddress() {
        return address;
    }

    public List<AssociatedCompounds> getAssociatedCompounds() {
        // Returns the stored list itself, so a caller's changes show up in this object.
        return associatedCompounds;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getPlaceId() {
        return placeId;
    }

    public List<String> getTypes() {
        return types;
    }

    public void setAddress(GoogleAddress address) {
        this.address = address;
    }

    public void setAssociatedCompounds(List<AssociatedCompounds> associatedCompounds) {
        this.associatedCompounds = associatedCompounds;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setGeometry(Geometry geometry) {
        this.geometry = geometry;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }
}
