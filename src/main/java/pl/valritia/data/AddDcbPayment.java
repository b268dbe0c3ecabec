/*
 * Read-only Gson model with no setters, so its values come only from parsed JSON. A key missing
 * from the answer leaves its getter returning null, and for dcbSubscriptions that means null
 * rather than an empty list.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer to adding a carrier-billing payment.
 */
public class AddDcbPayment {

    @SerializedName("transactionId")
    @Expose
    private String transactionId;

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    @SerializedName("dcbSubscriptions")
    @Expose
    private java.util.List<DcbSubscription> dcbSubscriptions;

    public String getTransactionId() {
        return transactionId;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public java.util.List<DcbSubscription> getDcbSubscriptions() {
        return dcbSubscriptions;
    }
}
