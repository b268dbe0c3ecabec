/*
 * Stored payment method as JSON: card type, label, token, image URL, an expiry flag and a default
 * flag, Serializable for passing between components. Gson reads the fields directly, so the
 * isDefault and setDefault accessor names do not affect the JSON key, which stays isDefault.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentMethodDTO implements Serializable {

    @Expose
    @SerializedName("cardType")
    private String cardType;

    /**
     * Boxed Boolean, so null means the JSON gave no expiry state, which differs from false;
     * unboxing it without a check throws NullPointerException.
     */
    @Expose
    @SerializedName("expired")
    private Boolean expired;

    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    /**
     * Primitive, so a missing key reads as not default.
     */
    @Expose
    @SerializedName("isDefault")
    private boolean isDefault;

    @Expose
    @SerializedName("label")
    private String label;

    @Expose
    @SerializedName("token")
    private String token;

    public String getCardType() {
        return cardType;
    }

    public Boolean getExpired() {
        return expired;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLabel() {
        return label;
    }

    public String getToken() {
        return token;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setDefault(boolean value) { isDefault = value; }

    public void setExpired(Boolean value) { expired = value; }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
