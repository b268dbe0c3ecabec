/*
 * Read-only Gson model of a reservation reply. Gson fills the three private fields from the JSON
 * keys named in @SerializedName, and callers only read them through the getters.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer to a carrier-billing reservation.
 */
public class DbcReserveResult {

    /**
     * A boxed Boolean, so a reply without "result" leaves it null rather than false. Check for
     * null before unboxing.
     */
    @SerializedName("result")
    @Expose
    private Boolean result;

    @SerializedName("transactionId")
    @Expose
    private String transactionId;

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    public Boolean getResult() {
        return result;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
