/*
 * Reads the pinned-card reply into payment entries. On `PINNED_CARDS_RESP`, `handleContent`
 * decodes the data into `TeldaTorCards` and turns each card into a `PaymentData` via
 * `PaymentData.createWithCard`. `getPaymentData` returns the resulting list, or null when there
 * was no usable data.
 */
package pl.valritia.connection;

import com.annimon.stream.Stream;

import java.io.InputStream;
import java.util.List;

import org.apache.http.Header;

import pl.valritia.connection.base.ResponseMessage;
import pl.valritia.data.TeldaTorCards;
import pl.valritia.data.PaymentData;

public class GetTeldaTorCardsResponse extends BaseResponse {

	// ------------------------------------------------------------------------
	// fields
	// ------------------------------------------------------------------------
	private List<PaymentData> paymentData;

	// ------------------------------------------------------------------------
	// constructors
	// ------------------------------------------------------------------------
	public GetTeldaTorCardsResponse(Exception exception) {
		super(exception);
	}

	public GetTeldaTorCardsResponse(Integer httpStatusCode, String httpReasonPhrase, Header[] headers,
									 InputStream entityContentStream) {
		super(httpStatusCode, httpReasonPhrase, headers, entityContentStream);
	}

	// ------------------------------------------------------------------------
	// BaseResponse implementation
	// ------------------------------------------------------------------------
	@Override
	protected void handleContent(ResponseMessage response) {
		switch (response.getType()) {
			case PINNED_CARDS_RESP:
				TeldaTorCards data = getGson().fromJson(response.getData(), TeldaTorCards.class);
				// Both checks are needed: a null parse result or a missing cards list skips the
				// mapping instead of failing inside `Stream.of`.
				if (data != null && data.getCards() != null) {
					paymentData = Stream.of(data.getCards())
							.map(PaymentData::createWithCard)
							.toList();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Returns the list built in `handleContent` directly, so callers must handle null.
	 */
	public List<PaymentData> getPaymentData() {
		return paymentData;
	}

}
