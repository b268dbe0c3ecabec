/*
 * Holds the parsed answer to a `PHIST` request. `handleContent` decodes the response data into
 * `HistoricalCourses` without checking the message type, unlike the other responses here.
 * `getCourses` shields callers from the null state left by error responses.
 */
package pl.valritia.connection;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import org.apache.http.Header;

import pl.valritia.connection.base.ResponseMessage;
import pl.valritia.data.HistoricalCourse;
import pl.valritia.data.HistoricalCourses;

public class CoursesHistoryResponse extends BaseResponse {

	/**
	 * Stays null when the exception constructor was used or when no content was handled.
	 */
	private HistoricalCourses courses;

	// ------------------------------------------------------------------------
	// constructors
	// ------------------------------------------------------------------------

	public CoursesHistoryResponse(Exception exception) {
		super(exception);
	}

	public CoursesHistoryResponse(Integer httpStatusCode, String httpReasonPhrase, Header[] headers, InputStream
			entityContentStream) {
		super(httpStatusCode, httpReasonPhrase, headers, entityContentStream);
	}

	// ------------------------------------------------------------------------
	// public section
	// ------------------------------------------------------------------------
	public List<HistoricalCourse> getCourses() {
		// When nothing was parsed this returns the immutable empty list from `Collections`, so
		// callers can iterate without a null check but cannot add to the result.
		return courses != null ? courses.getCourses() : Collections.<HistoricalCourse>emptyList();
	}

	// ------------------------------------------------------------------------
	// Response implementation
	// ------------------------------------------------------------------------
	@Override
	protected void handleContent(ResponseMessage response) {
		courses = getGson().fromJson(response.getData(), HistoricalCourses.class);
	}
}
