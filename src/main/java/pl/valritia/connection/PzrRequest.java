/*
 * Builds a PZR message with no data. The reply is parsed by PzrResponse, which holds either PZRO
 * or MPQ data.
 */
package pl.valritia.connection;

import pl.valritia.ValritiaApplication;
import pl.valritia.connection.base.ClientRequestMessage;
import pl.valritia.connection.base.RequestMessage;
import pl.valritia.connection.base.RequestMessageType;

import timber.log.Timber;

public class PzrRequest extends BaseRequest {
    public PzrRequest() {
        super(PzrResponse.class, (Object[]) null);
    }

    /**
     * Only the PZR type is set on a new base message from the shared creator.
     */
    @Override
    protected RequestMessage createRequestMessage() {
        Timber.v("createRequestMessage()");
        ClientRequestMessage baseRequestMessage = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
        baseRequestMessage.setType(RequestMessageType.PZR);
        return baseRequestMessage;
    }

}
