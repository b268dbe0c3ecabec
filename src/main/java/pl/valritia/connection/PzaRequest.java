/*
 * Sends a PZA message. Its data is the string given to the constructor, attached unchanged to a
 * new base message from the shared creator.
 */
package pl.valritia.connection;

import pl.valritia.ValritiaApplication;
import pl.valritia.connection.base.ClientRequestMessage;
import pl.valritia.connection.base.RequestMessage;
import pl.valritia.connection.base.RequestMessageType;

import timber.log.Timber;

public class PzaRequest extends BaseRequest {
    public PzaRequest(String data) {
        super(PzaResponse.class, data);
    }

    /**
     * Unlike PzRequest, this adds no coordinates; the string is the whole payload.
     */
    @Override
    protected RequestMessage createRequestMessage(Object param) {
        Timber.v("createRequestMessage()");
        ClientRequestMessage baseRequestMessage = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
        baseRequestMessage.setData(param);
        baseRequestMessage.setType(RequestMessageType.PZA);
        return baseRequestMessage;
    }
}
