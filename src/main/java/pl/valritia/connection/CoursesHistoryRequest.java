/*
 * Requests one page of the course history. `HistoricalCoursesParams` holds the page number and
 * page size and is sent under message type `PHIST`. `CoursesHistoryResponse` parses the answer
 * into a list of historical courses.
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

public class CoursesHistoryRequest extends BaseRequest {

	// ------------------------------------------------------------------------
	// constructors
	// ------------------------------------------------------------------------

	public CoursesHistoryRequest(HistoricalCoursesParams data) {
		super(CoursesHistoryResponse.class, data);
	}

	// ------------------------------------------------------------------------
	// BaseRequest implementation
	// ------------------------------------------------------------------------
	@Override
	protected RequestMessage createRequestMessage(Object messageData) {
		ClientRequestMessage request = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
		request.setType(RequestMessageType.PHIST);
		request.setData(messageData);
		return request;
	}

	public static class HistoricalCoursesParams extends Data {

		/**
		 * Primitive ints, so both values are always present in the payload; nothing here checks
		 * ranges, and zero or negative numbers are sent as given.
		 */
		@SerializedName("page")
		@Expose
		private int page;

		@SerializedName("perPage")
		@Expose
		private int perPage;

		/**
		 * The fields are fixed at construction, with getters but no setters, so a new instance is
		 * needed for each page.
		 */
		public HistoricalCoursesParams(int page, int perPage) {
			this.page = page;
			this.perPage = perPage;
			setDataType(DataType.HIST_COURSES_DATA);
		}

		public int getPage() {
			return page;
		}

		public int getPerPage() {
			return perPage;
		}
	}
}
