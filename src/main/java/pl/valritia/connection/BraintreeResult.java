/*
 * Serializable holder for a list of PaymentMethodDTO objects mapped to the JSON key "methods".
 */
package pl.valritia.connection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BraintreeResult implements Serializable {

	/**
	 * Stays null when the JSON has no methods key.
	 */
	@Expose
	@SerializedName("methods")
	private ArrayList<PaymentMethodDTO> paymentMethodDTOs;
	
	public ArrayList<PaymentMethodDTO> getPaymentMethodDTOs() {
		return paymentMethodDTOs;
	}
	
	public void setPaymentMethodDTOs(ArrayList<PaymentMethodDTO> paymentMethodDTOs) {
		this.paymentMethodDTOs = paymentMethodDTOs;
	}
}
