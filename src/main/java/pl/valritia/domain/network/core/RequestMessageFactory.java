/*
 * Builds ClientRequestMessage objects by taking a base message from the application's request
 * message creator and then setting the given type and data on it. The two methods differ only in
 * whether that base message is created with a session.
 */
package pl.valritia.domain.network.core;

import javax.inject.Inject;

import pl.valritia.ValritiaApplication;
import pl.valritia.connection.base.ClientRequestMessage;
import pl.valritia.connection.base.RequestMessageType;

public class RequestMessageFactory {

    @Inject
    public RequestMessageFactory() {
    }

    public ClientRequestMessage createAuthorized(RequestMessageType type, Object data) {
        // The creator is fetched from ValritiaApplication on every call instead of being held by
        // this factory.
        ClientRequestMessage message = ValritiaApplication.getRequestMessageCreator().createRequestMessageWithSession();
        message.setType(type);
        message.setData(data);
        return message;
    }

    public ClientRequestMessage createUnauthorized(RequestMessageType type, Object data) {
        // Uses the base message without a session, for requests made before login.
        ClientRequestMessage message = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
        message.setType(type);
        message.setData(data);
        return message;
    }
}
