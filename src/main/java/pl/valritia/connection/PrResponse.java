/*
 * Parses the data of a PRO reply with Gson into ProData; a reply of any other type leaves
 * getProData returning null.
 */
package pl.valritia.connection;

import com.google.gson.JsonElement;

import java.io.InputStream;

import org.apache.http.Header;

import pl.valritia.connection.base.ResponseMessage;
import pl.valritia.data.ProData;

public class PrResponse extends BaseResponse {

    private ProData mProData;

    public PrResponse(Exception exception) {
        super(exception);
    }

    public PrResponse(Integer httpStatusCode, String httpReasonPhrase, Header[] headers, InputStream entityContentStream) {
        super(httpStatusCode, httpReasonPhrase, headers, entityContentStream);
    }

    @Override
    protected void handleContent(ResponseMessage response) {
        switch (response.getType()) {
            case PRO:
                parseProData(response.getData());
                break;
            default:
                break;
        }
    }

    /**
     * The whole data element maps onto ProData, so its field names must match that class's
     * serialised names.
     */
    private void parseProData(JsonElement messageData) {
        mProData = getGson().fromJson(messageData, ProData.class);
    }

    public ProData getProData() {
        return mProData;
    }


}
