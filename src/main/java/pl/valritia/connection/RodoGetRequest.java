/*
 * Builds a PG_RODO request that carries no data: the constructor passes a null parameter list and
 * the no-argument createRequestMessage sets only the type.
 */
package pl.valritia.connection;

import pl.valritia.ValritiaApplication;
import pl.valritia.connection.base.ClientRequestMessage;
import pl.valritia.connection.base.RequestMessage;
import pl.valritia.connection.base.RequestMessageType;

public class RodoGetRequest
        extends BaseRequest
{
    public RodoGetRequest()
    {
        // The Object[] cast fixes which parameter type the null takes, so no request data is
        // passed on.
        super( RodoGetResponse.class, ( Object[] ) null );
    }


    @Override
    protected RequestMessage createRequestMessage()
    {
        final ClientRequestMessage requestMessage = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
        requestMessage.setType( RequestMessageType.PG_RODO );

        return requestMessage;
    }
}
