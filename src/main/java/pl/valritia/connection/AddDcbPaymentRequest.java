/*
 * Builds the ADD_DCB request, whose body is an AddDcbPaymentData payload and whose reply is parsed
 * by AddDcbPaymentResponse. The payload is handed to BaseRequest as the single message datum, so
 * BaseRequest calls the one-argument createRequestMessage, which wraps it in the shared base
 * message. The nested data class only carries state; each flag is a boxed Boolean, so it can stay
 * null when the caller never sets it.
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

import timber.log.Timber;

public class AddDcbPaymentRequest extends BaseRequest
{

	public AddDcbPaymentRequest(AddDcbPaymentData addDcbPaymentData)
	{
		super(AddDcbPaymentResponse.class, addDcbPaymentData);
	}

	@Override
	protected RequestMessage createRequestMessage(Object o)
	{
		Timber.v("createRequestMessage()");
		// The base message comes from the application-wide creator; only the type and data are
		// filled in here, and the rest is whatever that creator supplies.
		final ClientRequestMessage message = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
		message.setType(RequestMessageType.ADD_DCB);
		// o is the datum BaseRequest took from messageData[0]; it is set as-is and serialized with
		// the whole message.
		message.setData(o);

		return message;
	}

	public static class AddDcbPaymentData extends Data
	{
		@Expose
		@SerializedName("phone")
		private String phone;

		@Expose
		@SerializedName("paymentAppId")
		private String paymentAppId;

		@Expose
		@SerializedName("code")
		private String code;

		@Expose
		@SerializedName("termsAccepted")
		private Boolean termsAccepted;
		
		@Expose
		@SerializedName("waitingForCode")
		private Boolean waitingForCode;
		
		@Expose
		@SerializedName("waitingForResult")
		private Boolean waitingForResult;
		
		@Expose
		@SerializedName("transactionId")
		private String transactionId;
		
		@Expose
		@SerializedName("remove")
		private Boolean remove;

		public AddDcbPaymentData() {
			// Tags the payload with ADD_DCB_PAYMENT so every instance carries its data type
			// without the caller setting it.
			setDataType(DataType.ADD_DCB_PAYMENT);
        }

		public String getPhone()
		{
			return phone;
		}

		public void setPhone(String phone)
		{
			this.phone = phone;
		}

		public String getPaymentAppId()
		{
			return paymentAppId;
		}

		public void setPaymentAppId(String paymentAppId)
		{
			this.paymentAppId = paymentAppId;
		}

		public String getCode()
		{
			return code;
		}

		public void setCode(String code)
		{
			this.code = code;
		}

		public Boolean getTermsAccepted()
		{
			return termsAccepted;
		}

		public void setTermsAccepted(Boolean termsAccepted)
		{
			this.termsAccepted = termsAccepted;
		}

		public Boolean getWaitingForCode()
		{
			return waitingForCode;
		}

		public void setWaitingForCode(Boolean waitingForCode)
		{
			this.waitingForCode = waitingForCode;
		}

		public Boolean getWaitingForResult()
		{
			return waitingForResult;
		}

		public void setWaitingForResult(Boolean waitingForResult)
		{
			this.waitingForResult = waitingForResult;
		}

		public String getTransactionId()
		{
			return transactionId;
		}

		public void setTransactionId(String transactionId)
		{
			this.transactionId = transactionId;
		}

		public Boolean getRemove()
		{
			return remove;
		}

		public void setRemove(Boolean remove)
		{
			this.remove = remove;
		}
	}
}
