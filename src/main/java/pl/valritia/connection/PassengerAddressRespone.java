/*
 * Parses a passenger-address reply into PassengerAddressResult. S5 and S6 messages are parsed the
 * same way, and other types leave the result null. The no-argument constructor passes a null
 * exception to the base, giving a response with no HTTP data.
 */
package pl.valritia.connection;

import com.google.gson.JsonElement;

import java.io.InputStream;

import org.apache.http.Header;

import pl.valritia.connection.base.ResponseMessage;
import pl.valritia.data.PassengerAddressResult;

public class PassengerAddressRespone extends BaseResponse {

    private PassengerAddressResult result;
	
	public PassengerAddressRespone() {
        super(null);
    }

    public PassengerAddressRespone(Exception exception) {
        super(exception);
    }

    public PassengerAddressRespone(Integer statusCode,
                                   String reasonPhrase,
                                   Header[] headers,
                                   InputStream content) {
        super(statusCode, reasonPhrase, headers, content);
    }

    @Override
    protected void handleContent(ResponseMessage message) {
        // S5 falls through to S6, so both share one parse.
        switch (message.getType()) {
            case S5:
            case S6:
                parsePassengerAddressData(message.getData());
                break;
        }
    }

    private void parsePassengerAddressData(JsonElement json) {
        result = getGson().fromJson(json, PassengerAddressResult.class);
    }

    public PassengerAddressResult getResult() {
        return result;
    }
	

}
