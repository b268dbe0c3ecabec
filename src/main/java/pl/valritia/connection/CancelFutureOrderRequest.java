/*
 * Sends a PTA message with no data and expects a CancelFutureOrderResponse.
 */
package pl.valritia.connection;

import pl.valritia.ValritiaApplication;
import pl.valritia.connection.base.ClientRequestMessage;
import pl.valritia.connection.base.RequestMessage;
import pl.valritia.connection.base.RequestMessageType;

public class CancelFutureOrderRequest extends BaseRequest
{

    public CancelFutureOrderRequest()
    {
        // Passing a null varargs array makes BaseRequest call the no-argument createRequestMessage
        // below, not the one-argument form.
        super(CancelFutureOrderResponse.class, (Object[]) null);
    }

    @Override
    protected RequestMessage createRequestMessage()
    {
        final ClientRequestMessage message = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
        message.setType(RequestMessageType.PTA);
        return message;
    }
}
