/*
 * Payment change request data holding a payment type, a payment token, a payment app id and an
 * automatic-charge flag. The constructor tags it as DataType.CHANGE_PAYMENT_PARAMS. Callers set
 * the fields before serialization, and the payment type is set through setPaymentType and read
 * only by Gson.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.valritia.data.PaymentType;

@SuppressWarnings("ALL")
public class PcpParams extends Data{

    @Expose
    @SerializedName("automaticCharge")
    private Boolean mAutomaticCharge;

    @Expose
    @SerializedName("paymentType")
    private PaymentType mPayment;

    @Expose
    @SerializedName("paymentToken")
    private String mPaymentToken;

    @Expose
    @SerializedName("paymentAppId")
    private String paymentAppId;

    public String getPaymentAppId() {
        return paymentAppId;
    }

    public void setPaymentAppId(String paymentAppId) {
        this.paymentAppId = paymentAppId;
    }

    public PcpParams() {
        setDataType(DataType.CHANGE_PAYMENT_PARAMS);
    }

    public String getPaymentToken() {
        return mPaymentToken;
    }

    public void setPaymentToken(String paymentToken) {
        this.mPaymentToken = paymentToken;
    }

    public void setAutomaticCharge(Boolean automaticCharge) {
        this.mAutomaticCharge = automaticCharge;
    }

    /**
     * Returns the boxed value, which is null until setAutomaticCharge is called, so callers must
     * check it before unboxing.
     */
    public Boolean isAutomaticCharge() {
        return mAutomaticCharge;
    }

    public void setPaymentType(PaymentType payment) {
        this.mPayment = payment;
    }
}
