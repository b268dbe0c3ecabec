/*
 * PpRequest is answered by a PpResponse. createRequestMessage attaches mParams when it is set and
 * otherwise falls back to the data passed to it, so a setParams call only takes effect if it
 * happens before the message is created. PpParams carries the badAmount flag, the payment type and
 * a version, and is tagged PASSENGER_PAYMENT.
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

/**
 * PP request. The PpParams given to the constructor, or later to setParams, are the message data.
 */
public class PpRequest extends BaseRequest {

    /**
     * Null until setParams is called; calling setParams(null) brings back the constructor's
     * params.
     */
    private PpParams mParams;

    public PpRequest(PpParams ppParams) {
        super(PpResponse.class, ppParams);
    }

    @Override
    protected RequestMessage createRequestMessage(Object messageData) {
        Timber.v("createRequestMessage()");
        ClientRequestMessage message = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
        message.setType(RequestMessageType.PP);
        // Example: a request built with params A, then given setParams(B), sends B.
        message.setData(mParams != null ? mParams : messageData);
        return message;
    }

    public void setParams(PpParams params) {
        mParams = params;
    }

    public static class PpParams extends Data {

        @Expose
        @SerializedName("badAmount")
        private boolean mBadAmount;

        @Expose
        @SerializedName("payment")
        private PaymentType mPayment;

        @Expose
        @SerializedName("version")
        private Integer mVersion;

        public PpParams() {
            super();
            setDataType(DataType.PASSENGER_PAYMENT);
        }

        public void setPayment(PaymentType payment) {
            mPayment = payment;
        }

        public void setBadAmount(boolean badAmount) {
            mBadAmount = badAmount;
        }

        public void setVersion(Integer version) {
            mVersion = version;
        }

    }
}
