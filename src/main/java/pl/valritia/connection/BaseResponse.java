/*
 * Base for the app's response classes: after the content is read, it keeps the raw body as the
 * content description and, only for HTTP 200, parses it into a ClientResponseMessage. Message
 * types that every request treats alike are turned into exceptions by handleContentBase; anything
 * else goes to the subclass's handleContent(ResponseMessage). The parsed message stays in a field
 * that the type getters read, so those getters need a 200 response or a prior setResponseMessage.
 */
package pl.valritia.connection;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.InputStream;
import java.net.ConnectException;

import org.apache.http.Header;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.connection.base.ClientResponseMessage;
import pl.valritia.connection.base.DataType;
import pl.valritia.connection.base.JSONResponse;
import pl.valritia.connection.base.NeedUpgradeException;
import pl.valritia.connection.base.ResponseMessage;
import pl.valritia.connection.base.ResponseMessageType;
import pl.valritia.connection.base.ServerMessageException;
import pl.valritia.utils.GsonUtils;
import pl.melraro.connection.rest.data.HttpStatusCode;

import timber.log.Timber;

public abstract class BaseResponse extends JSONResponse
{
	private ClientResponseMessage mResponseMessage;

	public BaseResponse(Exception e)
	{
		super(e);
	}

	public BaseResponse(Integer integer, String s, Header[] headers, InputStream inputStream)
	{
		super(integer, s, headers, inputStream);
	}

	protected final void handleContent(InputStream contentStream) throws Exception
	{
		super.handleContent(contentStream);

		// Runs for any status, so the raw body is logged at debug level even when it is not
		// parsed.
		setContentDescription(getContent());

		if (getHttpStatusCode() == HttpStatusCode.SUCCESS_200_OK)
		{
			mResponseMessage = getGson().fromJson(getContent(), ClientResponseMessage.class);
			Timber.d("mResponseMessage(): [%s]", mResponseMessage);

			// handleContentBase either throws or returns false, so as written any message that
			// does not throw always reaches the subclass.
			if (!handleContentBase(mResponseMessage.getType(), mResponseMessage.getData()))
			{
				handleContent(mResponseMessage);
			}
		}
	}

	protected abstract void handleContent(ResponseMessage responseMessage);

	@Override
	protected void setContentDescription(String contentDescription)
	{
		super.setContentDescription(contentDescription);
		Timber.d("setContentDescription(): [%s]", contentDescription);
	}

	protected DataType getDataTypeFromContent(String content)
	{
		return getGson().fromJson(content, DataType.class);
	}

	protected Gson getGson()
	{
		// A new deserializer is created on every call.
		return GsonUtils.createGsonDeserializer();
	}

	protected boolean handleContentBase(ResponseMessageType messageType, JsonElement data) throws ServerMessageException
	{
		switch (messageType)
		{
			// Both exceptions carry the parsed response message, so callers can read its content
			// from the exception.
			case S1:
				throw new NeedUpgradeException(getResponseMessage());
			case S2:
			case S3:
			case S4:
			case S6:
				throw new ServerMessageException(getResponseMessage());
		}

		return false;
	}

	/**
	 * Returns the stored exception; other than server and connect exceptions it is
	 * wrapped in a connection error message when a context is available
	 * 
	 * @return exception instance
	 */
	@Override
	public Exception getException()
	{
		Exception ret = super.getException();
		if (ret instanceof ServerMessageException)
		{
			return ret;
		}

		if (ret instanceof ConnectException)
		{
			return ret;
		}

		if (ret != null)
		{
			Context context = ValritiaApplication.getContext();
			if (context != null)
			{
				return new Exception(context.getString(R.string.error_connection), ret);
			}
			else
			{
				return ret;
			}
		}

		return null;
	}

	public ClientResponseMessage getResponseMessage()
	{
		return mResponseMessage;
	}

	/**
	 * Throws NullPointerException when no message was parsed or set, as after the exception
	 * constructor or a non-200 status.
	 */
	public boolean isS5MessageType()
	{
		return mResponseMessage.getType() == ResponseMessageType.S5;
	}

	public void setResponseMessage(ClientResponseMessage responseMessage)
	{
		mResponseMessage = responseMessage;
	}

	public ResponseMessageType getMessageType()
	{
		return mResponseMessage.getType();
	}
}
