/*
 * Sends taxi filter data as a PST request through MapAwareBaseRequest, paired with PstResponse.
 * createRequestMessage attaches the given data to a session-based base message typed PST.
 */
package pl.valritia.connection;

import pl.valritia.ValritiaApplication;
import pl.valritia.connection.base.ClientRequestMessage;
import pl.valritia.connection.base.MapAwareBaseRequest;
import pl.valritia.connection.base.RequestMessage;
import pl.valritia.connection.base.RequestMessageType;
import pl.valritia.connection.base.TaxiFilterData;

import timber.log.Timber;

public class PstRequest extends MapAwareBaseRequest {

	public PstRequest(TaxiFilterData taxiFilterData) {
		super(PstResponse.class,taxiFilterData);
	}

	@Override
	protected RequestMessage createRequestMessage(Object data) {
		Timber.v("createRequestMessage()");
		ClientRequestMessage requestMessage = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
		requestMessage.setType(RequestMessageType.PST);
		requestMessage.setData(data);
		return requestMessage;
	}

}
