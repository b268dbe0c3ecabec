/*
 * Holds the reply to a PZ request. handleContent decodes a future-order payload only for FO_RSP
 * messages, and isPznoMessageType reports whether the stored response message has type PZNO.
 */
package pl.valritia.connection;

import java.io.InputStream;

import org.apache.http.Header;

import pl.valritia.connection.base.ResponseMessage;
import pl.valritia.connection.base.ResponseMessageType;
import pl.valritia.data.FutureOrderBaseData;

public class PzResponse extends BaseResponse {
    private FutureOrderBaseData futureOrderData;

    public PzResponse(Exception error) {
        super(error);
    }

    public PzResponse(Integer httpCode, String reasonPhrase, Header[] headers, InputStream inputStream) {
        super(httpCode, reasonPhrase, headers, inputStream);
    }

    /**
     * Any type other than FO_RSP leaves futureOrderData null, so callers must check for null.
     */
    @Override
    protected void handleContent(ResponseMessage responseMessage) {
        switch (responseMessage.getType()) {
            case FO_RSP:
                futureOrderData = getGson().fromJson(responseMessage.getData(), FutureOrderBaseData.class);
                break;
        }
    }

    /**
     * Reads the type from the stored response message, so it answers even when no payload was
     * decoded.
     */
    public boolean isPznoMessageType() {
        return getResponseMessage().getType() == ResponseMessageType.PZNO;
    }

    public FutureOrderBaseData getFutureOrderData() {
        return futureOrderData;
    }
}
