/*
 * Builds the PC promotion-code request, whose reply is a PromotionCodeResponse. The caller fills a
 * PromotionCodeParams through its setters, and the object is passed on as given, not copied.
 * createRequestMessage marks a base message PC and attaches the params as its data.
 */
package pl.valritia.connection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.valritia.ValritiaApplication;
import pl.valritia.connection.base.ClientRequestMessage;
import pl.valritia.connection.base.Data;
import pl.valritia.connection.base.DataType;
import pl.valritia.connection.base.RequestMessage;
import pl.valritia.connection.base.RequestMessageType;

import timber.log.Timber;

public class PromotionCodeRequest extends BaseRequest {

    /**
     * The params object is kept as is, so changing it before the message is created changes what
     * is sent.
     */
    public PromotionCodeRequest(PromotionCodeParams promotionCodeParams) {
        super(PromotionCodeResponse.class, promotionCodeParams);
    }

    @Override
    protected RequestMessage createRequestMessage(Object messageData) {
        Timber.v("createRequestMessage()");
        ClientRequestMessage message = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
        message.setType(RequestMessageType.PC);
        message.setData(messageData);
        return message;
    }

    /**
     * Unlike PcpcRequest.PromotionCodeParams, it has only a no-argument constructor, so code and
     * phone stay null until their setters are called.
     */
    public static class PromotionCodeParams extends Data {

        @Expose
        @SerializedName("code")
        private String mPromoCode;

        @Expose
        @SerializedName("phone")
        private String mPhone;

        public PromotionCodeParams() {
            super();
            setDataType(DataType.PROMOTION_VERIFICATION);
        }

        public void setPromoCode(String promoCode) {
            this.mPromoCode = promoCode;
        }

        public void setPhone(String phone) {
            this.mPhone = phone;
        }
    }
}
