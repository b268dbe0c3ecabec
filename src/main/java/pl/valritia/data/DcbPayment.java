package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A carrier-billing payment method offered to the user, with its fees.
 */
public class DcbPayment {

    @SerializedName("paymentAppId")
    @Expose
    private String paymentAppId;

    @SerializedName("commissions")
    @Expose
    private java.util.List<DcbCommission> commissions;

    public String getPaymentAppId() {
        return paymentAppId;
    }

    public java.util.List<DcbCommission> getCommissions() {
        return commissions;
    }
}
