/*
 * Reservation payload tagged DCB_RESERVE carrying a transaction id, a payment app id, a guaranteed
 * price hash and a promo code, each a string written under its @SerializedName key.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReserveParams extends Data{
    @SerializedName("transactionId")
    @Expose
    private String transactionId;

    @SerializedName("paymentAppId")
    @Expose
    private String paymentAppId;

    @SerializedName("guaranteedPriceHash")
    @Expose
    private String guaranteedPriceHash;

    /**
     * Unlike PzParams, which sends its promo code under "code", this class uses the key
     * "promoCode".
     */
    @SerializedName("promoCode")
    @Expose
    private String promoCode;


    /**
     * Gson calls a no-argument constructor when one exists, so parsed instances are also tagged
     * DCB_RESERVE before their fields are filled.
     */
    public ReserveParams() {
        this.setDataType(DataType.DCB_RESERVE);
    }

    public String getGuaranteedPriceHash() {
        return guaranteedPriceHash;
    }

    public String getPaymentAppId() {
        return paymentAppId;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setGuaranteedPriceHash(String guaranteedPriceHash) {
        this.guaranteedPriceHash = guaranteedPriceHash;
    }

    public void setPaymentAppId(String paymentAppId) {
        this.paymentAppId = paymentAppId;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
