/*
 * Response model that reads the list of payment methods from the JSON key named methods.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BraintreeResult implements Serializable {

    @Expose
    @SerializedName("methods")
    private ArrayList<PaymentMethodDTO> paymentMethodDTOs;

    /**
     * Returns the stored list itself, which is null when the key was missing.
     */
    public ArrayList<PaymentMethodDTO> getPaymentMethodDTOs() {
        return paymentMethodDTOs;
    }

    public void setPaymentMethodDTOs(ArrayList<PaymentMethodDTO> paymentMethodDTOs) {
        this.paymentMethodDTOs = paymentMethodDTOs;
    }
}
