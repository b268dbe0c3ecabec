/*
 * Read-only Gson model with three strings taken from the keys "street", "city" and
 * "buildingNumber". A missing key leaves its field null, and there are no setters.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A zone's address as the backend sends it.
 */
public class Address {

    @Expose
    @SerializedName("street")
    private String street;

    @Expose
    @SerializedName("city")
    private String city;

    /**
     * This field is named buildingNumber, while TargetAddress sends the same JSON key from a field
     * called buildingNum.
     */
    @Expose
    @SerializedName("buildingNumber")
    private String buildingNumber;

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getBuildingNumber() {
        return buildingNumber;
    }
}
