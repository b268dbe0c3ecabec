/*
 * Sends a P_DATA_GET message with no data, answered by AppDataResponse.
 */
package pl.valritia.connection;

import pl.valritia.ValritiaApplication;
import pl.valritia.connection.base.ClientRequestMessage;
import pl.valritia.connection.base.RequestMessage;
import pl.valritia.connection.base.RequestMessageType;

public class AppDataRequest extends BaseRequest
{

    public AppDataRequest()
    {
        // The cast passes a null varargs array instead of an array holding null, so BaseRequest
        // takes its no-argument createRequestMessage path.
        super(AppDataResponse.class, (Object[]) null);
    }

    @Override
    protected RequestMessage createRequestMessage()
    {
        final ClientRequestMessage message = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
        message.setType(RequestMessageType.P_DATA_GET);
        return message;
    }
}
