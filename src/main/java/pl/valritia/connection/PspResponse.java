/*
 * Interprets a PSP payment reply. For S5 or S6 messages, the data is read as a string. If it
 * exactly matches a PspResponseType constant, it becomes the response type; otherwise its raw JSON
 * text is kept as the error message. Getters parse lazily from getResponseMessage() when their
 * field is still null. Setters let callers store either value directly.
 */
package pl.valritia.connection;

import com.google.gson.JsonElement;

import java.io.InputStream;

import org.apache.http.Header;

import pl.valritia.connection.base.ResponseMessage;

public class PspResponse extends BaseResponse {

    private PspResponseType mPspResponseType;
    private String mErrorMessage;

    public static enum PspResponseType {
        PAYMENT_SUCCESS,
        PAYMENT_ERROR,
        PAYMENT_INPROGRESS
    }

    /**
     * The single null argument resolves to the Exception constructor.
     */
    public PspResponse() {
        super(null);
    }

    public PspResponse(Exception exception) {
        super(exception);
    }

    public PspResponse(Integer httpStatus, String httpReason, Header[] headers, InputStream content) {
        super(httpStatus, httpReason, headers, content);
    }

    @Override
    protected void handleContent(ResponseMessage message) {
        switch (message.getType()) {
            case S5:
            case S6:
                parseResponseTypeAndErrorMessage(message.getData());
                break;
        }
    }

    private void parseResponseTypeAndErrorMessage(JsonElement data) {
        // Null or JSON-null data leaves both fields unchanged.
        if ((data != null) && (!data.isJsonNull())) {
            try {
                // The match is exact and case-sensitive, so "payment_success" fails.
                mPspResponseType = PspResponseType.valueOf(data.getAsString());
            } catch (IllegalArgumentException e) {
                // Stores the JSON text, not the plain string. A primitive "Card declined" is kept
                // with its quotes, as "\"Card declined\"".
                mErrorMessage = data.toString();
            }
        }
    }

    /**
     * While the type stays null, each call re-parses the stored message, whatever its type. An
     * error reply therefore never sets the type, and every call rewrites mErrorMessage.
     */
    public PspResponseType getPspResponseType() {
        if (mPspResponseType != null) {
            return mPspResponseType;
        } else {
            if (getResponseMessage() == null) {
                return null;
            }
            parseResponseTypeAndErrorMessage(getResponseMessage().getData());
            return mPspResponseType;
        }
    }

    public void setPspResponseType(PspResponseType pspResponseType) {
        this.mPspResponseType = pspResponseType;
    }

    /**
     * Mirrors getPspResponseType: a successful status leaves this null, so each call re-parses.
     */
    public String getErrorMessage() {
        if (mErrorMessage != null) {
            return mErrorMessage;
        } else {
            if (getResponseMessage() == null) {
                return null;
            }
            parseResponseTypeAndErrorMessage(getResponseMessage().getData());
            return mErrorMessage;
        }
    }

    public void setErrorMessage(String errorMessage) {
        this.mErrorMessage = errorMessage;
    }
}
