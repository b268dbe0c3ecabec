/*
 * Builds a LOGOUT request with no payload on the regular base message and names LogoutResponse for
 * the reply.
 */
package pl.valritia.connection;

import pl.valritia.ValritiaApplication;
import pl.valritia.connection.base.ClientRequestMessage;
import pl.valritia.connection.base.RequestMessage;
import pl.valritia.connection.base.RequestMessageType;

import timber.log.Timber;

public class LogoutRequest extends BaseRequest {

    public LogoutRequest() {
        // The null array means no data, which is why the no-argument createRequestMessage is
        // overridden.
        super(LogoutResponse.class, (Object[]) null);
    }

    @Override
    protected RequestMessage createRequestMessage() {
        Timber.v("createRequestMessage()");
        ClientRequestMessage base = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
        base.setType(RequestMessageType.LOGOUT);
        return base;
    }
}
