/*
 * Reads a PSS reply. Data from a PRO message is deserialized into ProData, and data from a PZRO
 * message into PzroData. An S5 message is accepted but stores nothing. Each field stays null
 * unless its own message type arrived, so callers check both getters.
 */
package pl.valritia.connection;

import com.google.gson.JsonElement;

import java.io.InputStream;

import org.apache.http.Header;

import pl.valritia.connection.base.ResponseMessage;
import pl.valritia.data.ProData;
import pl.valritia.data.PzroData;

public class PssResponse extends BaseResponse {

	private ProData mProData;
	private PzroData mPzroData;

	public PssResponse(Exception exception) {
		super(exception);
	}

	public PssResponse(Integer status, String httpReason, Header[] headers, InputStream content) {
		super(status, httpReason, headers, content);
	}

	@Override
	protected void handleContent(ResponseMessage message) {
		switch (message.getType()) {
		case PRO:
			parseProData(message.getData());
			break;
		case PZRO:
			parsePzroData(message.getData());
			break;
		// S5 is listed only to be ignored; any other unlisted type also falls through with nothing
		// stored.
		case S5:
			break;
		}
	}

	private void parsePzroData(JsonElement data) {
		mPzroData = getGson().fromJson(data, PzroData.class);
	}

	private void parseProData(JsonElement data) {
		mProData = getGson().fromJson(data, ProData.class);
	}
	
	public PzroData getPzroData() {
		return mPzroData;
	}

	public ProData getProData() {
		return mProData;
	}

}
