/*
 * Removes a stored payment method. The constructor wraps the caller's token in
 * `DeletePaymentParams`, whose action string is fixed. `createRequestMessage` sends these params
 * under `BT_PAYMENT_MANAGE`, and `DeletePaymentResponse` handles the reply.
 */
package pl.valritia.connection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.valritia.ValritiaApplication;
import pl.valritia.connection.base.ClientRequestMessage;
import pl.valritia.connection.base.Data;
import pl.valritia.connection.base.DataType;
import pl.valritia.connection.base.RequestMessage;
import pl.valritia.connection.base.RequestMessageType;

public class DeletePaymentRequest extends BaseRequest {

	// ------------------------------------------------------------------------
	// constructors
	// ------------------------------------------------------------------------

	public DeletePaymentRequest(String token) {
		// The token goes straight into a new params object; callers cannot change the action or
		// add other fields.
		super(DeletePaymentResponse.class, new DeletePaymentParams(token));
	}

	// ------------------------------------------------------------------------
	// BaseRequest implementation
	// ------------------------------------------------------------------------
	@Override
	protected RequestMessage createRequestMessage(Object messageData) {
		ClientRequestMessage request = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
		request.setType(RequestMessageType.BT_PAYMENT_MANAGE);
		// The constructor always passes a `DeletePaymentParams`, so this cast matches the stored
		// data.
		request.setData((DeletePaymentParams) messageData);
		return request;
	}

	// ------------------------------------------------------------------------
	// DeletePayment nested class
	// ------------------------------------------------------------------------
	public static class DeletePaymentParams extends Data {
		@SerializedName("token")
		@Expose
		private String token;

		@SerializedName("action")
		@Expose
		private String action = "DELETE_PAYMENT_METHOD";

		public DeletePaymentParams(String token) {
			this.token = token;
			// Tags the payload as `BTPARAMS`, the data type used for these payment-management
			// parameters.
			setDataType(DataType.BTPARAMS);
		}
	}
}
