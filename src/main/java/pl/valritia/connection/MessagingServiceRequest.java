/*
 * Sends a PN-typed request whose data is MessagingParams, holding a key and an optional provider,
 * and names MessagingServiceResponse to parse the reply.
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

public class MessagingServiceRequest extends BaseRequest {

    public MessagingServiceRequest(MessagingParams data) {
        super(MessagingServiceResponse.class, data);
    }

    @Override
    protected RequestMessage createRequestMessage(Object data) {
        Timber.v( "createRequestMessage()");
        ClientRequestMessage base = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
        base.setType(RequestMessageType.PN);
        // No cast is made here, so the data object is attached as it arrives.
        base.setData(data);
        return base;
    }

    public static class MessagingParams extends Data {

        @Expose
        @SerializedName("provider")
        private String provider;
        @Expose
        @SerializedName("key")
        private String key;

        /**
         * The key is required at construction; provider stays null until setProvider is called.
         */
        public MessagingParams(String key) {
            this.key = key;
            setDataType(DataType.NOTIFICATION_DATA);
        }

        public String getProvider() {
            return provider;
        }

        public void setProvider(String provider) {
            this.provider = provider;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
