/*
 * Shared base for the app's JSON POST requests: subclasses override one createRequestMessage
 * overload, and BaseRequest turns that message into an HTTP POST to the configured server URL.
 * Which overload runs depends on whether the constructor got any message data; the first datum is
 * passed on and the rest are ignored. The message built is kept so callers can read it after the
 * request is created.
 */
package pl.valritia.connection;

import android.net.Uri;
import android.webkit.URLUtil;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;

import pl.valritia.ValritiaApplication;
import pl.valritia.connection.base.RequestMessage;
import pl.valritia.utils.GsonUtils;
import pl.melraro.connection.rest.request.Request;
import pl.melraro.connection.rest.response.Response;

import timber.log.Timber;

public class BaseRequest extends Request
{

	private RequestMessage mRequestMessage;

	public BaseRequest(Class<? extends Response> responseClass, Object... messageData)
	{
		super(responseClass, messageData);
		// Every request gets the JSON accept and content headers and keep-alive before any
		// subclass constructor code runs.
		addMandatoryHeaders();
	}

	@Override
	protected HttpUriRequest onHttpUriRequestCreate(Object... messageData)
	{
		HttpPost httpPost = null;
		try
		{
			// Example: AppDataRequest passes a null array, so the no-argument overload runs;
			// AddDcbPaymentRequest passes one payload, which becomes messageData[0].
			if (messageData != null && messageData.length > 0)
			{
				mRequestMessage = createRequestMessage(messageData[0]);
				httpPost = createHttpPost(mRequestMessage, true);
			}
			else
			{
				mRequestMessage = createRequestMessage();
				httpPost = createHttpPost(mRequestMessage, true);
			}
		}
		catch (UnsupportedEncodingException | IncompatibleClassChangeError e)
		{
			Timber.e(e, "onHttpUriRequestCreate()");
		}

		return httpPost;
	}

	protected void addMandatoryHeaders()
	{
		addHeader("Accept", "application/json");
		addHeader("Accept-Charset", "utf-8");
		addHeader("Content-Type", "application/json");
		addHeader("Connection", "keep-alive");
	}

	protected HttpPost createHttpPost(Object obj, boolean logObject) throws UnsupportedEncodingException, IncompatibleClassChangeError
	{
		HttpPost ret = null;
		//noinspection ConstantConditions
		String url = ValritiaApplication.getInstance().getServerUrl();
		// With a server URL that is neither http nor https, the POST targets the empty Uri's path
		// and carries no body.
		if (URLUtil.isHttpsUrl(url) || URLUtil.isHttpUrl(url))
		{
			ret = new HttpPost(url);
			HttpEntity entity = createStringEntityFromObject(obj, logObject);
			ret.setEntity(entity);
		}
		else
		{
			ret = new HttpPost(Uri.EMPTY.getPath());
		}
		return ret;
	}

	protected StringEntity createStringEntityFromObject(Object obj, boolean logObject) throws UnsupportedEncodingException, IncompatibleClassChangeError
	{
		// A new serializer is built for each call.
		Gson gson = GsonUtils.createGsonSerializer();
		String json = gson.toJson(obj);

		if (logObject)
		{
			// With logObject true, the full JSON body is stored as the content description and
			// its length is logged at debug level.
			setContentDescription(json);
		}

		return new StringEntity(json, "UTF-8");
	}

	@Override
	protected void setContentDescription(String contentDescription)
	{
		super.setContentDescription(contentDescription);
		Timber.d("setContentDescription(): [%d chars]", contentDescription == null ? 0 : contentDescription.length());
	}

	public RequestMessage getRequestMessage()
	{
		return mRequestMessage;
	}

	/**
	 * Create a simple request message without data
	 * 
	 * @return request message
	 */
	protected RequestMessage createRequestMessage()
	{
		return null;
	}

	/**
	 * Create a request message with some data
	 * 
	 * @param data to include in this message
	 * @return request message
	 */
	protected RequestMessage createRequestMessage(Object data)
	{
		return null;
	}

	@Override
	public int[] getSupportedStatusCodes()
	{
		// Only 200 is listed, matching BaseResponse, which parses a message body only for 200 OK.
		return new int[]
		{
				200
		};
	}

	@Override
	public boolean supportsAllStatusCodes()
	{
		return false;
	}

}
