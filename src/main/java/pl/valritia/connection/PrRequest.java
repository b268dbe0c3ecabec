/*
 * Builds the PR request from taxi filter data, and its reply is read as a PrResponse.
 * createRequestMessage marks a base message PR and attaches the filter data as given. The class
 * extends MapAwareBaseRequest rather than BaseRequest.
 */
package pl.valritia.connection;

import pl.valritia.ValritiaApplication;
import pl.valritia.connection.base.ClientRequestMessage;
import pl.valritia.connection.base.MapAwareBaseRequest;
import pl.valritia.connection.base.RequestMessage;
import pl.valritia.connection.base.RequestMessageType;
import pl.valritia.connection.base.TaxiFilterData;

import timber.log.Timber;

public class PrRequest extends MapAwareBaseRequest {

    public PrRequest(TaxiFilterData data) {
        super(PrResponse.class, data);
    }


    @Override
    protected RequestMessage createRequestMessage(Object messageData) {
        Timber.v("createRequestMessage()");
        ClientRequestMessage message = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
        message.setType(RequestMessageType.PR);
        message.setData(messageData);
        return message;
    }
}
