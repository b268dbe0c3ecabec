/*
 * Builds the PROMOTIONAL_ICON request, which sends no data and is answered by a
 * PromotionalIconResponse.
 */
package pl.valritia.connection;

import pl.valritia.ValritiaApplication;
import pl.valritia.connection.base.ClientRequestMessage;
import pl.valritia.connection.base.RequestMessage;
import pl.valritia.connection.base.RequestMessageType;

import timber.log.Timber;

public class PromotionalIconRequest extends BaseRequest {

    public PromotionalIconRequest() {
        // The Object[] cast selects the array-typed constructor and passes a null array, so no
        // message data is given.
        super(PromotionalIconResponse.class, (Object[])null);
    }

    @Override
    protected RequestMessage createRequestMessage() {
        Timber.v("createRequestMessage()");
        // Uses createBaseRequestMessageWithoutSession where the other requests here use
        // createBaseRequestMessage, and sets no data.
        ClientRequestMessage message = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessageWithoutSession();
        message.setType(RequestMessageType.PROMOTIONAL_ICON);
        return message;
    }
}
