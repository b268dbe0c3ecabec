/*
 * Asks the server for the charge configuration of all filters. No payload is sent. The message
 * comes from the creator's variant without a session and is tagged `PGC`, and
 * `FilterChargeConfigResponse` reads the `S5` answer.
 */
package pl.valritia.connection;

import pl.valritia.ValritiaApplication;
import pl.valritia.connection.base.ClientRequestMessage;
import pl.valritia.connection.base.RequestMessage;
import pl.valritia.connection.base.RequestMessageType;

/**
 * Request for all possible filters charges
 */
public class FilterChargeConfigRequest extends BaseRequest {

	// ------------------------------------------------------------------------
	// constructors
	// ------------------------------------------------------------------------
	public FilterChargeConfigRequest() {
		// The cast makes the varargs parameter itself null instead of an array holding one null
		// element.
		super(FilterChargeConfigResponse.class, (Object[]) null);
	}

	// ------------------------------------------------------------------------
	// implementation
	// ------------------------------------------------------------------------
	@Override
	protected RequestMessage createRequestMessage() {
		ClientRequestMessage request = ValritiaApplication.getRequestMessageCreator()
				.createBaseRequestMessageWithoutSession();
		// Only the type is set; `setData` is never called.
		request.setType(RequestMessageType.PGC);
		return request;
	}
}
