/*
 * Request payload sending a phone number and promo code under the JSON keys "phone" and "code",
 * tagged as DataType.PROMOTION_VERIFICATION. It has setters only.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.valritia.data.json.Data;
import pl.valritia.data.json.DataType;

public class PromotionCodeParams extends  Data {



    @SerializedName("phone")
    @Expose
    private String mPhone;

    @SerializedName("code")
    @Expose
    private String mPromoCode;


    public PromotionCodeParams() {
        setDataType(DataType.PROMOTION_VERIFICATION);
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public void setPromoCode(String promoCode) {
        mPromoCode = promoCode;
    }
}
