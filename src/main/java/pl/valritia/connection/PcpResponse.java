/*
 * Reads the data of a PCP reply as one of the PcpResponseType constants. The first call to
 * getPcpResponseType parses the type lazily and caches it. The type can also be set directly, for
 * example on a response built with the no-argument constructor, which wraps no HTTP reply.
 */
package pl.valritia.connection;

import com.google.gson.JsonElement;

import java.io.InputStream;

import org.apache.http.Header;

import pl.valritia.connection.base.ResponseMessage;

public class PcpResponse extends BaseResponse {

    private PcpResponseType mPcpResponseType;

    public PcpResponse(Exception exception) {
        super(exception);
    }

    public PcpResponse() {
        super(null);
    }

    public PcpResponse(Integer httpStatusCode, String httpReasonPhrase, Header[] headers, InputStream entityContentStream) {
        super(httpStatusCode, httpReasonPhrase, headers, entityContentStream);
    }

    /**
     * Left empty on purpose: parsing is put off until getPcpResponseType is first called.
     */
    @Override
    protected void handleContent(ResponseMessage response) {
    }

    public PcpResponseType getPcpResponseType() {
        if (mPcpResponseType != null) {
            return mPcpResponseType;
        }

        if (getResponseMessage() == null) {
            return null;
        }

        // A failed parse leaves the field null, so each later call tries to parse again.
        parseResponseType(getResponseMessage().getData());
        return mPcpResponseType;
    }

    public void setPcpResponseType(PcpResponseType pcpResponseType) {
        this.mPcpResponseType = pcpResponseType;
    }

    /**
     * The data must be a JSON string that names a constant exactly. "CASH" gives CASH. "cash" or
     * an unknown name makes valueOf throw IllegalArgumentException, which is swallowed and leaves
     * the type null, as does JSON null.
     */
    private void parseResponseType(JsonElement messageData) {
        if (messageData.isJsonNull()) {
            return;
        }
        try {
            mPcpResponseType = PcpResponseType.valueOf(messageData.getAsString());
        } catch (IllegalArgumentException e) {
            // not known message type
        }
    }

    public enum PcpResponseType {
        PAYMENT_SUCCESS,
        CASH,
        CASH_ONLY
    }
}
