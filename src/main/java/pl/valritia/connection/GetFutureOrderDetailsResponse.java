/*
 * Reads the answer to a future-order request. On `PGFO_RESP`, `handleContent` decodes the data
 * into `PzRequest.PzParams`, the same params type used by `PzRequest`. `getOrderData` combines
 * those params with an id supplied by the caller into a `FutureOrderData`.
 */
package pl.valritia.connection;

import java.io.InputStream;

import org.apache.http.Header;

import pl.valritia.connection.base.ResponseMessage;
import pl.valritia.data.FutureOrderData;

public class GetFutureOrderDetailsResponse extends BaseResponse {

	/**
	 * Null until a `PGFO_RESP` has been handled.
	 */
	private PzRequest.PzParams params;

	// ------------------------------------------------------------------------
	// constructors
	// ------------------------------------------------------------------------
	public GetFutureOrderDetailsResponse(Exception exception) {
		super(exception);
	}

	public GetFutureOrderDetailsResponse(Integer httpStatusCode, String httpReasonPhrase, Header[] headers, InputStream
			entityContentStream) {
		super(httpStatusCode, httpReasonPhrase, headers, entityContentStream);
	}

	// ------------------------------------------------------------------------
	// BaseResponse implementation
	// ------------------------------------------------------------------------
	@Override
	protected void handleContent(ResponseMessage response) {
		// Other message types fall through with no default branch, leaving `params` as it was.
		switch (response.getType()) {
			case PGFO_RESP:
				params = getGson().fromJson(response.getData(), PzRequest.PzParams.class);
				break;
		}
	}

	public FutureOrderData getOrderData(long foId){
		// The id is not read from the response, so callers must pass the same id they requested;
		// the method returns null when nothing was parsed.
		return params != null ? new FutureOrderData(params, foId) : null;
	}
}
