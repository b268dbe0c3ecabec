/*
 * A snapshot of the destination. The constructor copies the coordinates and address parts out of a
 * UserLocation once, and the getters return those copies, so later changes to the location are not
 * seen. Gson writes the fields under their @SerializedName keys.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.valritia.data.UserLocation;

/**
 * The destination of an order as the order requests send it.
 */
public class TargetAddress {

    @SerializedName("lat")
    @Expose
    private Double lat;
    @SerializedName("lon")
    @Expose
    private Double lon;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("street")
    @Expose
    private String street;
    /**
     * Sent under "buildingNumber" even though the field is called buildingNum. Its value comes
     * from the location's street number.
     */
    @SerializedName("buildingNumber")
    @Expose
    private String buildingNum;

    /**
     * The location must not be null: a null location throws a NullPointerException at the first
     * getter call.
     */
    public TargetAddress(UserLocation location) {
        lat = location.getLatitude();
        lon = location.getLongitude();
        city = location.getCity();
        street = location.getStreet();
        buildingNum = location.getStreetNumber();
    }

    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }

    public String getBuildingNum() {
        return buildingNum;
    }
}
