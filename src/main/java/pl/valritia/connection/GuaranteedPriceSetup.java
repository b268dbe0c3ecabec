/*
 * Serializable setup part of a GuaranteedPrice, holding only the initial charge read from
 * "initialCharge".
 */
package pl.valritia.connection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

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
