/*
 * Builds the PCP request, which a PcpResponse answers. createRequestMessage takes a base message
 * from the application's message creator, marks it PCP and attaches a PcpParams as its data.
 * PcpParams carries the payment type, the automatic-charge flag, the payment token and the payment
 * app id. Gson serialises them under their @SerializedName keys, and the constructor tags the data
 * as CHANGE_PAYMENT_PARAMS.
 */
package pl.valritia.connection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.valritia.ValritiaApplication;
import pl.valritia.connection.base.ClientRequestMessage;
import pl.valritia.connection.base.Data;
import pl.valritia.connection.base.DataType;
import pl.valritia.connection.base.RequestMessage;
import pl.valritia.connection.base.RequestMessageType;
import pl.valritia.data.PaymentType;

import timber.log.Timber;

public class PcpRequest extends BaseRequest {

    public PcpRequest(PcpParams pcpParams) {
        super(PcpResponse.class, pcpParams);
    }

    @Override
    protected RequestMessage createRequestMessage(Object messageData) {
        Timber.v("createRequestMessage()");
        ClientRequestMessage message = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
        message.setType(RequestMessageType.PCP);
        // The cast throws ClassCastException for data that is not a PcpParams; null passes through
        // unchanged.
        message.setData((PcpParams) messageData);
        return message;
    }

    public static class PcpParams extends Data {

        @Expose
        @SerializedName("paymentType")
        private PaymentType mPayment;

        @Expose
        @SerializedName("automaticCharge")
        private Boolean mAutomaticCharge;

        @Expose
        @SerializedName("paymentToken")
        private String mPaymentToken;

        @Expose
        @SerializedName("paymentAppId")
        private String paymentAppId;

        public PcpParams() {
            super();
            setDataType(DataType.CHANGE_PAYMENT_PARAMS);
        }

        public void setPaymentType(PaymentType payment) {
            mPayment = payment;
        }

        /**
         * Boxed, so it returns null when never set.
         */
        public Boolean isAutomaticCharge() {
            return mAutomaticCharge;
        }

        public void setAutomaticCharge(Boolean automaticCharge) {
            mAutomaticCharge = automaticCharge;
        }

        public String getPaymentToken() {
            return mPaymentToken;
        }

        public void setPaymentToken(String paymentToken) {
            mPaymentToken = paymentToken;
        }

        public String getPaymentAppId() {
            return paymentAppId;
        }

        public void setPaymentAppId(String paymentAppId) {
            this.paymentAppId = paymentAppId;
        }
    }
}
