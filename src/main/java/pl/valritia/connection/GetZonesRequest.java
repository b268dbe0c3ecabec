/*
 * Builds a PDS request with no payload through createBaseRequestMessageWithoutSession and names
 * GetZonesResponse to parse the reply.
 */
package pl.valritia.connection;

import pl.valritia.ValritiaApplication;
import pl.valritia.connection.base.ClientRequestMessage;
import pl.valritia.connection.base.RequestMessage;
import pl.valritia.connection.base.RequestMessageType;

public class GetZonesRequest extends BaseRequest {

    public GetZonesRequest() {
        // Casting null to Object makes the call pick the overload for a single data value rather
        // than an array.
        super(GetZonesResponse.class, (Object) null);
    }

    @Override
    protected RequestMessage createRequestMessage(Object data) {
        ClientRequestMessage clientRequestMessage = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessageWithoutSession();
        clientRequestMessage.setType(RequestMessageType.PDS);
        clientRequestMessage.setData(data);
        return clientRequestMessage;
    }

}
