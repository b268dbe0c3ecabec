package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The backend's answer to a saved-address change: the id of the address.
 */
public class PassengerAddressResult {

    @SerializedName("id")
    @Expose
    private Long id;

    public Long getId() {
        return id;
    }
}
