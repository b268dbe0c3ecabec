/*
 * Wraps a list of passenger addresses that Gson maps from the JSON key addresses; the list stays
 * null when that key is absent.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PassengerAddresses implements Serializable {

    @Expose
    @SerializedName("addresses")
    private List<PassengerAddress> addresses;

    public List<PassengerAddress> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<PassengerAddress> addresses) {
        this.addresses = addresses;
    }
}
