/*
 * Builds a P_ADR_LOAD request with no payload on the regular base message and names
 * PassengerAddressesResponse for the reply.
 */
package pl.valritia.connection;

import pl.valritia.ValritiaApplication;
import pl.valritia.connection.base.ClientRequestMessage;
import pl.valritia.connection.base.RequestMessage;
import pl.valritia.connection.base.RequestMessageType;

public class PassengerAddressesRequest extends BaseRequest {

    public PassengerAddressesRequest() {
        // The null Object array means no data is attached, which is why the no-argument
        // createRequestMessage is overridden.
        super(PassengerAddressesResponse.class, (Object[]) null);
    }

    @Override
    protected RequestMessage createRequestMessage() {
        ClientRequestMessage base = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
        base.setType(RequestMessageType.P_ADR_LOAD);
        return base;
    }
}
