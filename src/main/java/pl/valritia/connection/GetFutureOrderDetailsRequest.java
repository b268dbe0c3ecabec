/*
 * Asks for the details of one future order by its id. The constructor passes the primitive id to
 * the base, where it is boxed to a `Long`. `createRequestMessage` puts that id into the message's
 * `foId` field rather than its data and tags the message `PGFO_REQ`.
 * `GetFutureOrderDetailsResponse` reads the reply.
 */
package pl.valritia.connection;

import pl.valritia.ValritiaApplication;
import pl.valritia.connection.base.ClientRequestMessage;
import pl.valritia.connection.base.RequestMessage;
import pl.valritia.connection.base.RequestMessageType;

import timber.log.Timber;

/**
 * request for details of future order
 */
public class GetFutureOrderDetailsRequest extends BaseRequest {

	// ------------------------------------------------------------------------
	// constructors
	// ------------------------------------------------------------------------

	public GetFutureOrderDetailsRequest(long foOrderId) {
		// Autoboxing turns the `long` into a `Long` in the varargs array, which is why the cast in
		// `createRequestMessage` succeeds.
		super(GetFutureOrderDetailsResponse.class, foOrderId);
	}

	// ------------------------------------------------------------------------
	// BaseRequest implementation
	// ------------------------------------------------------------------------
	@Override
	protected RequestMessage createRequestMessage(Object messageData) {
		Timber.v("createRequestMessage()");
		ClientRequestMessage request = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
		request.setType(RequestMessageType.PGFO_REQ);
		// No payload is set; the id travels only in `foId`.
		request.setFoId((Long) messageData);
		return request;
	}
}
