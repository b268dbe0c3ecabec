/*
 * Builds the PCPC promotion-code request, whose reply is read as a PromotionCodeResponse. Both
 * constructors hand the base class a new PromotionCodeParams that holds the code and phone and is
 * tagged PROMOTION_VERIFICATION. createRequestMessage marks a base message PCPC and attaches that
 * params object as its data.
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

public class PcpcRequest extends BaseRequest {

    public PcpcRequest(String promoCode, String phone) {
        super(PromotionCodeResponse.class, new PromotionCodeParams(promoCode, phone));
    }

    public PcpcRequest(PromotionCodeParams promotionCodeParams) {
        // Copies the code and phone into a new params object, so later setter calls on the
        // caller's object do not change this request.
        super(PromotionCodeResponse.class, new PromotionCodeParams(promotionCodeParams.mPromoCode, promotionCodeParams.mPhone));
    }

    @Override
    protected RequestMessage createRequestMessage(Object messageData) {
        Timber.v("createRequestMessage()");
        ClientRequestMessage message = ValritiaApplication.getRequestMessageCreator().createBaseRequestMessage();
        message.setType(RequestMessageType.PCPC);
        message.setData(messageData);
        return message;
    }

    /**
     * Defined separately from PromotionCodeRequest.PromotionCodeParams, though both use the keys
     * code and phone; only this one has a constructor that takes both values.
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

        public PromotionCodeParams(String promoCode, String phone) {
            super();
            setDataType(DataType.PROMOTION_VERIFICATION);
            this.mPromoCode = promoCode;
            this.mPhone = phone;
        }

        public void setPromoCode(String code) {
            this.mPromoCode = code;
        }

        public void setPhone(String phone) {
            this.mPhone = phone;
        }

    }
}
