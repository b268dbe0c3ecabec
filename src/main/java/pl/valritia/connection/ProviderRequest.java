/*
 * Builds a PROVIDER_INIT request. ProviderInitParams carries payment and initHash strings under
 * those JSON names and tags itself with DataType.PROVIDER_INIT. The constructor hands those params
 * to BaseRequest together with ProviderResponse.class. createRequestMessage puts the given data
 * into a base request message from the application's creator, typed PROVIDER_INIT.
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

public class ProviderRequest extends BaseRequest {

    public static class ProviderInitParams extends Data {

        @Expose
        @SerializedName("payment")
        private String payment;

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getPayment() {
            return payment;
        }

        @Expose
        @SerializedName("initHash")
        private String initHash;

        public String getInitHash() {
            return initHash;
        }

        public void setInitHash(String initHash) {
            this.initHash = initHash;
        }

        /**
         * Chains to the no-argument constructor first, so the data type is set before initHash is
         * assigned; payment stays null unless setPayment is called.
         */
        public ProviderInitParams(String initHash) {
            this();
            this.initHash = initHash;
        }

        public ProviderInitParams() {
            setDataType(DataType.PROVIDER_INIT);
        }
    }

    public ProviderRequest(ProviderInitParams providerData) {
        super(ProviderResponse.class,providerData);
    }

    @Override
    protected RequestMessage createRequestMessage(Object data) {
        Timber.v("createRequestMessage()");
        // Uses the session-based creator, unlike the without-session variant used for PSS
        // requests.
        ClientRequestMessage requestMessage = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
        requestMessage.setType(RequestMessageType.PROVIDER_INIT);
        // The data object is attached as is, with no copy or check.
        requestMessage.setData(data);
        return requestMessage;
    }

}
