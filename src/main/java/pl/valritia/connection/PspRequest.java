/*
 * Builds a PSP payment request. PspParams carries a tip, an Android Pay nonce, and a BLIK auth
 * code and key, and tags itself with DataType.PAYMENT_PARAMS. It is handed to BaseRequest with
 * PspResponse.class. Both createRequestMessage overloads create a session-based base message typed
 * PSP. The one-argument overload also attaches the given data; the no-argument one leaves the
 * message without data.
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

public class PspRequest extends BaseRequest {

    /**
     * Static nested class, so it can be created without a PspRequest instance. Each field is
     * serialized under the JSON name given in its annotation.
     */
    static public class PspParams extends Data {
        @Expose
        @SerializedName("tip")
        private int mTip;

        @Expose
        @SerializedName("androidPayNonce")
        private String androidPayNonce;

        @Expose
        @SerializedName("blikAuthCode")
        private String blikAuthCode;

        @Expose
        @SerializedName("blikAmKey")
        private String blikAmKey;

        /**
         * Every instance gets the PAYMENT_PARAMS data type; the payment fields start null until
         * their setters are called.
         */
        public PspParams() {
            setDataType(DataType.PAYMENT_PARAMS);
        }

        public int getTip() {
            return mTip;
        }

        public void setTip(int tip) {
            mTip = tip;
        }

        public String getAndroidPayNonce() {
            return androidPayNonce;
        }

        public void setAndroidPayNonce(String androidPayNonce) {
            this.androidPayNonce = androidPayNonce;
        }

        public String getBlikAuthCode() {
            return blikAuthCode;
        }

        public void setBlikAuthCode(String blikAuthCode) {
            this.blikAuthCode = blikAuthCode;
        }

        public String getBlikAmKey() {
            return blikAmKey;
        }

        public void setBlikAmKey(String blikAmKey) {
            this.blikAmKey = blikAmKey;
        }

        /**
         * Prints all four fields with the strings quoted; unset ones appear as null.
         */
        @Override
        public String toString() {
            return "PspParams{" +
                    "mTip=" + mTip +
                    ", androidPayNonce='" + androidPayNonce + '\'' +
                    ", blikAuthCode='" + blikAuthCode + '\'' +
                    ", blikAmKey='" + blikAmKey + '\'' +
                    '}';
        }
    }

    public PspRequest(PspParams pspData) {
        super(PspResponse.class,pspData);
    }

    @Override
    protected RequestMessage createRequestMessage() {
        Timber.v("createRequestMessage()");
        ClientRequestMessage requestMessage = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
        requestMessage.setType(RequestMessageType.PSP);
        return requestMessage;
    }

    @Override
    protected RequestMessage createRequestMessage(Object data) {
        Timber.v("createRequestMessage()");
        ClientRequestMessage requestMessage = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
        requestMessage.setType(RequestMessageType.PSP);
        requestMessage.setData(data);
        return requestMessage;
    }

}
