/*
 * Serializable setup part of a guaranteed price, holding only the initial charge as a primitive
 * int, so a missing JSON key reads as 0.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class GuaranteedPriceSetup implements Serializable {

    @Expose
    @SerializedName("initialCharge")
    private int initialCharge;

    public int getInitialCharge() {
        return initialCharge;
    }

    public void setInitialCharge(int initialCharge) {
        this.initialCharge = initialCharge;
    }
}
