/*
 * Builds a PZC message that carries only its type and no data; the reply is handled by
 * PzcResponse.
 */
package pl.valritia.connection;

import pl.valritia.ValritiaApplication;
import pl.valritia.connection.base.ClientRequestMessage;
import pl.valritia.connection.base.RequestMessage;
import pl.valritia.connection.base.RequestMessageType;

import timber.log.Timber;

public class PzcRequest extends BaseRequest {
    public PzcRequest() {
        // The cast to Object[] passes a null parameter array rather than an array holding a single
        // null element.
        super(PzcResponse.class, (Object[]) null);
    }

    /**
     * Only the PZC type is set on the base message; no payload or coordinates are added.
     */
    @Override
    protected RequestMessage createRequestMessage() {
        Timber.v("createRequestMessage()");
        ClientRequestMessage baseRequestMessage = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
        baseRequestMessage.setType(RequestMessageType.PZC);
        return baseRequestMessage;
    }
}
