/*
 * Reads an ADD_DCB_RESP reply into an AddDcbPayment and exposes one error text drawn from either
 * the reply or the request failure.
 */
package pl.valritia.connection;

import java.io.InputStream;

import org.apache.http.Header;

import pl.valritia.connection.base.ResponseMessage;
import pl.valritia.data.AddDcbPayment;

public class AddDcbPaymentResponse extends BaseResponse
{
	private AddDcbPayment addDcbPayment;

	public AddDcbPaymentResponse(Exception e)
	{
		super(e);
	}

	public AddDcbPaymentResponse(Integer integer, String s, Header[] headers, InputStream inputStream)
	{
		super(integer, s, headers, inputStream);
	}

	@Override
	protected void handleContent(ResponseMessage responseMessage)
	{
		switch (responseMessage.getType())
		{
			case ADD_DCB_RESP:
				addDcbPayment = getGson().fromJson(responseMessage.getData(), AddDcbPayment.class);
				break;
		}
	}

	public AddDcbPayment getAddDcbPayment()
	{
		return addDcbPayment;
	}
	
	/**
	 * Prefers the payment's own error message; otherwise it uses the exception through
	 * BaseResponse.getException, which may wrap it in the connection error text; null when neither
	 * exists.
	 */
	public String getErrorMessage() {
		if(addDcbPayment != null) {
			return addDcbPayment.getErrorMessage();
		} else if(hasException()) {
			return getException().getMessage();
		} else {
			return null;
		}
	}
}
