/*
 * Builds a PSS request from messaging params, paired with PssResponse. It uses the creator's
 * without-session message variant, and attaches the params as the message data under type PSS.
 */
package pl.valritia.connection;

import pl.valritia.ValritiaApplication;
import pl.valritia.connection.base.ClientRequestMessage;
import pl.valritia.connection.base.RequestMessage;
import pl.valritia.connection.base.RequestMessageType;

public class PssRequest extends BaseRequest {

	public PssRequest(MessagingServiceRequest.MessagingParams messagingParams) {
		super(PssResponse.class,messagingParams);
	}
	
	@Override
	protected RequestMessage createRequestMessage(Object data) {
		ClientRequestMessage requestMessage = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessageWithoutSession();
		requestMessage.setType(RequestMessageType.PSS);
		requestMessage.setData(data);
		return requestMessage;
	}

}
