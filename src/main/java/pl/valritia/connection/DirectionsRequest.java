/*
 * Fetches a driving route between two points from the Google Directions web service with an HTTPS
 * GET in metric units. The constructor hands the two positions and the API key to the `Request`
 * base as params and adds JSON, UTF-8 and language headers. `onHttpUriRequestCreate` later reads
 * the params back in the same order to build the URL. If any of the three is null, or the URL
 * cannot be turned into an `HttpGet`, no request object is produced and null is returned.
 */
package pl.valritia.connection;

import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;

import pl.melraro.connection.rest.request.Request;

import timber.log.Timber;

/**
 * class will handle direction request to google API
 */
public class DirectionsRequest extends Request {

	/**
	 * 5000, returned from `getConnectionTimeout` for this request only.
	 */
	private static final int MAX_WAITING_TIME = 5000;

	public DirectionsRequest(LatLng sourcePosition, LatLng destPosition, String apiKey) {
		super(GoogleResponse.class, sourcePosition, destPosition, apiKey);
		addHeaders();
	}

	@Override
	protected HttpUriRequest onHttpUriRequestCreate(Object... params) {
		// The indices follow the argument order given to `super` in the constructor: source,
		// destination, API key.
		LatLng sourcePosition = (LatLng) params[0];
		LatLng destPosition = (LatLng) params[1];
		String apiKey = (String) params[2];
		HttpUriRequest request = null;
		if (sourcePosition != null && destPosition != null && apiKey != null) {
			try {
				// Coordinates are joined with `Double`'s default text form, e.g.
				// `origin=52.2297,21.0122&destination=50.0647,19.945`.
				String url = "https://maps.googleapis.com/maps/api/directions/json?origin="
						+ sourcePosition.latitude 
						+ ","
						+ sourcePosition.longitude 
						+ "&destination=" 
						+ destPosition.latitude 
						+ "," 
						+ destPosition.longitude
						+ "&sensor=false&units=metric&mode=driving&key=" 
						+ apiKey;
				request = new HttpGet(url);
			} catch (Exception e) {
				// `HttpGet(String)` throws `IllegalArgumentException` on a malformed URI; the
				// error is logged and the method returns null.
				Timber.e(e, "error create request");
			}
		}
		return request;
	}

	private void addHeaders() {
		addHeader("Accept", "application/json");
		addHeader("Accept-Charset", "utf-8");
		// Taken from the device's default locale at construction, e.g. "pl", so the route text
		// follows the phone's language.
		addHeader("Accept-Language", Locale.getDefault().getLanguage());
	}

	@Override
	public Integer getConnectionTimeout() {
		return MAX_WAITING_TIME;
	}
}
