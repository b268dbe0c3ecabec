/*
 * Gson model of a stored address. Its protected fields are filled from the backend's JSON, or by
 * the setters in the subclass. toMyLocation copies every field into a new MyLocation.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pl.valritia.dbRoom.AddressType;

/**
 * An address the passenger saved, as the backend holds it.
 */
public class PassengerAddress implements Serializable {

    @SerializedName("id")
    @Expose
    protected Long id;
    @SerializedName("city")
    @Expose
    protected String city;
    /**
     * lat and lon are primitive doubles, so a missing "lat" or "lon" key leaves 0.0, not null.
     */
    @SerializedName("lat")
    @Expose
    protected double lat;
    @SerializedName("lon")
    @Expose
    protected double lon;
    @SerializedName("name")
    @Expose
    protected String name;
    @SerializedName("street")
    @Expose
    protected String street;
    @SerializedName("streetNumber")
    @Expose
    protected String streetNumber;
    /**
     * Gson reads this from the enum constant's name, such as "HOME".
     */
    @SerializedName("type")
    @Expose
    protected AddressType type;

    /**
     * Builds a fresh MyLocation on each call, so changing the result does not touch this address.
     * A null id is copied as it is.
     */
    public MyLocation toMyLocation() {
        MyLocation location = new MyLocation();
        location.setId(id);
        location.setCity(city);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setName(name);
        location.setStreet(street);
        location.setStreetNumber(streetNumber);
        location.setType(type);
        return location;
    }
}
