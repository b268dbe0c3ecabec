/*
 * Sends a payment-method setting to the server. `DefaultPayment` carries the payment id, payment
 * type and automatic-pay flag. It also carries the message type, which the caller chooses through
 * `setType`. `createRequestMessage` casts the data back to `DefaultPayment` and uses that stored
 * type as the message type. So one payload class serves any request type the caller picks, and
 * `setType` must be called before sending, or the message type passed on is null.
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

import timber.log.Timber;

public class DefaultPaymentRequest extends BaseRequest {

    // ------------------------------------------------------------------------
    // fields
    // ------------------------------------------------------------------------
    private DefaultPayment defaultPayment;

    // ------------------------------------------------------------------------
    // constructors
    // ------------------------------------------------------------------------

    public DefaultPaymentRequest(DefaultPayment df) {
        // The same object is both the request payload and the source of the message type read in
        // `createRequestMessage`.
        super(DefaultPaymentResponse.class, df);
        defaultPayment = df;
    }

    // ------------------------------------------------------------------------
    // Request implementation
    // ------------------------------------------------------------------------

    @Override
    protected RequestMessage createRequestMessage(Object messageData) {
        Timber.v("createRequestMessage()");

        ClientRequestMessage request = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
        // The constructor accepts only a `DefaultPayment`, so the cast matches what was passed in;
        // the message type is whatever the caller last set with `setType`.
        request.setType(((DefaultPayment) (messageData)).getType());
        request.setData(messageData);
        return request;
    }

    // ------------------------------------------------------------------------
    // request data
    // ------------------------------------------------------------------------
    public static class DefaultPayment extends Data {

        @SerializedName("paymentId")
        @Expose
        private String paymentId;

        @SerializedName("paymentType")
        @Expose
        private String paymentType;

        /**
         * Primitive, so it is sent as false unless `setAutomaticPay(true)` was called.
         */
        @SerializedName("automaticPay")
        @Expose
        private boolean automaticPay;

        /**
         * The only field without Gson annotations; it decides the outgoing message type rather
         * than carrying a payment value.
         */
        private RequestMessageType mType;

        public DefaultPayment() {
            // The data type is fixed to `DEFAULT_PAYMENT` for every instance, whatever message
            // type is later chosen.
            setDataType(DataType.DEFAULT_PAYMENT);
        }

        public String getPaymentId() {
            return paymentId;
        }

        public void setPaymentId(String paymentId) {
            this.paymentId = paymentId;
        }

        public RequestMessageType getType() {
            return mType;
        }

        public void setType(RequestMessageType mType) {
            this.mType = mType;
        }

        public boolean isAutomaticPay() {
            return automaticPay;
        }

        public void setAutomaticPay(boolean automaticPay) {
            this.automaticPay = automaticPay;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        @Override
        public String toString() {
            // Prints only `paymentId` and `paymentType`; `automaticPay` and `mType` do not appear
            // in the text.
            return "DefaultPayment{" +
                    "paymentId='" + paymentId + '\'' +
                    ", paymentType='" + paymentType + '\'' +
                    '}';
        }
    }

}
