/*
 * Holds a promotion code that handleContent parses with Gson from a reply of type S5; a reply of
 * any other type leaves it null. setPromotionCode can also set the code directly.
 * handleContentBase is overridden to return false for every message type.
 */
package pl.valritia.connection;

import com.google.gson.JsonElement;

import java.io.InputStream;

import org.apache.http.Header;

import pl.valritia.connection.base.ResponseMessage;
import pl.valritia.connection.base.ResponseMessageType;
import pl.valritia.dbRoom.entity.PromotionCodeEntity;

public class PcpcResponse extends BaseResponse {

    private PromotionCodeEntity mPromotionCode;

    public PcpcResponse(Exception exception) {
        super(exception);
    }

    public PcpcResponse(Integer httpStatusCode, String httpReasonPhrase, Header[] headers, InputStream entityContentStream) {
        super(httpStatusCode, httpReasonPhrase, headers, entityContentStream);
    }

    @Override
    protected void handleContent(ResponseMessage response) {
        // Only S5 is parsed here, whereas PromotionCodeResponse also parses S4.
        switch (response.getType()) {
            case S5:
                mPromotionCode = getGson().fromJson(response.getData(), PromotionCodeEntity.class);
                break;
            default:
                break;
        }
    }

    public PromotionCodeEntity getPromotionCode() {
        return mPromotionCode;
    }

    public void setPromotionCode(PromotionCodeEntity promotionCodeEntity) {
        this.mPromotionCode = promotionCodeEntity;
    }

    @Override
    protected boolean handleContentBase(ResponseMessageType messageType, JsonElement messageData) {
        // Returns false whatever the message type or data.
        return false;
    }

}
