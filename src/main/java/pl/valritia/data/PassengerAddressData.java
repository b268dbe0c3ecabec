/*
 * Writable form of PassengerAddress for requests. The setters fill the inherited protected fields,
 * and operation is serialized beside them, so one object carries both the address and the action
 * requested.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.valritia.data.json.PassengerAddressOperation;
import pl.valritia.dbRoom.AddressType;

/**
 * A saved address sent to the backend with what to do with it.
 */
public class PassengerAddressData extends PassengerAddress {

    /**
     * Stays null when setOperation is never called, and Gson's default settings then leave it out
     * of the JSON. When set, it is sent by its constant name.
     */
    @SerializedName("operation")
    @Expose
    private PassengerAddressOperation operation;

    public void setId(Long id) {
        this.id = id;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Takes a primitive, so the inherited coordinate can never be null.
     */
    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public void setType(AddressType type) {
        this.type = type;
    }

    public void setOperation(PassengerAddressOperation operation) {
        this.operation = operation;
    }
}
