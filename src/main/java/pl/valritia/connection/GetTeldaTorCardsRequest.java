/*
 * Requests the list of pinned payment cards and can optionally change it. There are two
 * constructors: one with no data and one taking `PinnedCardRequestData`. They match two
 * `createRequestMessage` overloads, one without a payload and one that attaches it, and both tag
 * the message `PINNED_CARDS_REQ`. `GetTeldaTorCardsResponse` turns the reply into `PaymentData`.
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

public class GetTeldaTorCardsRequest extends BaseRequest {

	// ------------------------------------------------------------------------
	// constructors
	// ------------------------------------------------------------------------
	public GetTeldaTorCardsRequest() {
		// No payload is passed, so this only asks for the current card list.
		super(GetTeldaTorCardsResponse.class);
	}

	public GetTeldaTorCardsRequest(PinnedCardRequestData data) {
		// The payload can name a card to remove, a card to make default, or both.
		super(GetTeldaTorCardsResponse.class, data);
	}

	// ------------------------------------------------------------------------
	// BaseRequest implementation
	// ------------------------------------------------------------------------
	@Override
	protected RequestMessage createRequestMessage() {
		// Builds the same message as the overload below, without calling `setData`.
		ClientRequestMessage request = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
		request.setType(RequestMessageType.PINNED_CARDS_REQ);
		return request;
	}

	@Override
	protected RequestMessage createRequestMessage(Object messageData) {
		ClientRequestMessage request = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
		request.setType(RequestMessageType.PINNED_CARDS_REQ);
		request.setData(messageData);
		return request;
	}

	// ------------------------------------------------------------------------
	// class PinnedCardRequestData
	// ------------------------------------------------------------------------
	public static class PinnedCardRequestData extends Data {

		/**
		 * Boxed `Long` fields; any id the caller does not set stays null.
		 */
		@SerializedName("removeCardId")
		@Expose
		private Long removeCardId;

		@SerializedName("defaultCardId")
		@Expose
		private Long defaultCardId;

		public PinnedCardRequestData() {
			// The data type is fixed to `PINNED_CARD_REQUEST` for every instance.
			setDataType(DataType.PINNED_CARD_REQUEST);
		}

		public Long getDefaultCardId() {
			return defaultCardId;
		}

		public void setDefaultCardId(Long defaultCardId) {
			this.defaultCardId = defaultCardId;
		}

		public Long getRemoveCardId() {
			return removeCardId;
		}

		public void setRemoveCardId(Long removeCardId) {
			this.removeCardId = removeCardId;
		}
	}
}
