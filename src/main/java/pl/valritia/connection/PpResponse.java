/*
 * Parses the data of a PP_RESP reply with Gson into a PpResp; replies of other types leave it
 * null. A third constructor wraps a PpResp that is already built, with no HTTP reply behind it.
 */
package pl.valritia.connection;

import com.google.gson.JsonElement;

import java.io.InputStream;

import org.apache.http.Header;

import pl.valritia.connection.base.ResponseMessage;
import pl.valritia.data.PpResp;

public class PpResponse extends BaseResponse {

    private PpResp mPpResp;

    public PpResponse(Exception exception) {
        super(exception);
    }

    public PpResponse(Integer httpStatusCode, String httpReasonPhrase, Header[] headers, InputStream entityContentStream) {
        super(httpStatusCode, httpReasonPhrase, headers, entityContentStream);
    }

    public PpResponse(PpResp ppResp) {
        super (null);
        mPpResp = ppResp;
    }

    @Override
    protected void handleContent(ResponseMessage response) {
        switch (response.getType()) {
            // Only PP_RESP data is parsed; for any other type getPpResp returns null unless the
            // PpResp constructor was used.
            case PP_RESP:
                parsePpResp(response.getData());
                break;
            default:
                break;
        }
    }

    private void parsePpResp(JsonElement messageData) {
        mPpResp = getGson().fromJson(messageData, PpResp.class);
    }

    public PpResp getPpResp() {
        return mPpResp;
    }


}
