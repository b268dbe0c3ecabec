/*
 * Turns a server reply into a list of passenger addresses. handleContent parses the message data
 * with Gson into a PassengerAddresses holder, and getAddresses unwraps it for callers.
 */
package pl.valritia.connection;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import org.apache.http.Header;

import pl.valritia.connection.base.ResponseMessage;
import pl.valritia.data.PassengerAddress;
import pl.valritia.data.PassengerAddresses;

public class PassengerAddressesResponse extends BaseResponse {

    /**
     * Stays null until handleContent parses a reply, for example when the response was built from
     * an exception.
     */
    private PassengerAddresses addresses;

    public PassengerAddressesResponse(Exception exception) {
        super(exception);
    }

    public PassengerAddressesResponse(Integer httpStatusCode, String httpReasonPhrase, Header[] headers,
                                      InputStream entityContentStream) {
        super(httpStatusCode, httpReasonPhrase, headers, entityContentStream);
    }

    @Override
    protected void handleContent(ResponseMessage response) {
       addresses = getGson().fromJson(response.getData(), PassengerAddresses.class);
    }

    public List<PassengerAddress> getAddresses() {
        // While nothing has been parsed, returns the shared immutable Collections.EMPTY_LIST, so
        // callers get an empty list rather than null but must not add to it.
        return addresses != null ? addresses.getAddresses() : Collections.EMPTY_LIST;
    }
}
