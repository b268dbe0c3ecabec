/*
 * Holds a promotion code parsed with Gson from a reply of type S5 or S4; replies of other types
 * leave it null. setPromotionCode can also set it directly. handleContentBase returns false for
 * every message.
 */
package pl.valritia.connection;

import com.google.gson.JsonElement;

import java.io.InputStream;

import org.apache.http.Header;

import pl.valritia.connection.base.ResponseMessage;
import pl.valritia.connection.base.ResponseMessageType;
import pl.valritia.dbRoom.entity.PromotionCodeEntity;

public class PromotionCodeResponse extends BaseResponse {

    private PromotionCodeEntity mPromotionCode;

    public PromotionCodeResponse(Exception exception) {
        super(exception);
    }

    public PromotionCodeResponse(Integer httpStatusCode, String httpReasonPhrase, Header[] headers, InputStream entityContentStream) {
        super(httpStatusCode, httpReasonPhrase, headers, entityContentStream);
    }

    @Override
    protected void handleContent(ResponseMessage response) {
        switch (response.getType()) {
            case S5:
            // S4 falls through to the S5 branch, so both types are read as PromotionCodeEntity
            // data.
            case S4:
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
        // Returns false whatever the message type or data, the same as PcpcResponse.
        return false;
    }

}
