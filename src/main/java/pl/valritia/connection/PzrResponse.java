/*
 * Holds the result of a PZR request as one of two payloads. handleContent decodes PZRO messages
 * into PzroData and MPQ messages into MpqData using the base class's Gson, and decodes nothing for
 * other types. Two constructors wrap an already built PzroData or MpqData directly. Only the field
 * that matches the source is filled and the other stays null, so callers check both getters.
 */
package pl.valritia.connection;

import com.google.gson.JsonElement;

import java.io.InputStream;

import org.apache.http.Header;

import pl.valritia.connection.base.ResponseMessage;
import pl.valritia.data.MpqData;
import pl.valritia.data.PzroData;

public class PzrResponse extends BaseResponse {
    private PzroData mPzroData;
    private MpqData mMpqData;

    /**
     * Passes null to the base constructor and stores only the given data; no message is parsed.
     */
    public PzrResponse(PzroData pzroData) {
        super(null);
        mPzroData = pzroData;
    }

    public PzrResponse(MpqData mpqData) {
        super(null);
        mMpqData = mpqData;
    }

    public PzrResponse(Exception exception) {
        super(exception);
    }

    public PzrResponse(Integer httpCode, String reasonPhrase, Header[] headers, InputStream inputStream) {
        super(httpCode, reasonPhrase, headers, inputStream);
    }

    @Override
    protected void handleContent(ResponseMessage responseMessage) {
        switch (responseMessage.getType()) {
            case PZRO:
                parsePzro(responseMessage.getData());
                break;
            case MPQ:
                parseMpq(responseMessage.getData());
                break;
        }
    }

    private void parsePzro(JsonElement data) {
        mPzroData = getGson().fromJson(data, PzroData.class);
    }

    private void parseMpq(JsonElement data) {
        mMpqData = getGson().fromJson(data, MpqData.class);
    }

    public PzroData getPzroData() {
        return mPzroData;
    }

    public MpqData getMpqData() {
        return mMpqData;
    }
}
