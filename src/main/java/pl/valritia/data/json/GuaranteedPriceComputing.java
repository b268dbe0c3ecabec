/*
 * Result of one guaranteed-price computation as Gson reads it. It holds the GuaranteedPrice, an
 * optional promo price and charity amount, the task hash it belongs to, and the reasons the price
 * is unavailable. The JSON key price backs the field that getGuaranteedPrice reads.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class GuaranteedPriceComputing implements Serializable {

    /**
     * charityAmount and promoPrice are boxed Integers, so a missing value is null rather than 0,
     * and unboxing one without a check throws NullPointerException.
     */
    @Expose
    @SerializedName("charityAmount")
    private Integer charityAmount;

    @Expose
    @SerializedName("price")
    private GuaranteedPrice price;

    @Expose
    @SerializedName("promoPrice")
    private Integer promoPrice;

    @Expose
    @SerializedName("taskHash")
    private String taskHash;

    /**
     * Stays null, not an empty list, when the key is absent.
     */
    @Expose
    @SerializedName("unavailableReasons")
    private List<String> unavailableReasons;

    public Integer getCharityAmount() {
        return charityAmount;
    }

    public GuaranteedPrice getGuaranteedPrice() {
        return price;
    }

    public Integer getPromoPrice() {
        return promoPrice;
    }

    public String getTaskHash() {
        return taskHash;
    }

    public List<String> getUnavailableReasons() {
        return unavailableReasons;
    }

    public void setCharityAmount(Integer charityAmount) {
        this.charityAmount = charityAmount;
    }

    /**
     * Writes the same field as setPrice; the two setters are interchangeable.
     */
    public void setGuaranteedPrice(GuaranteedPrice guaranteedPrice) {
        this.price = guaranteedPrice;
    }

    public void setPrice(GuaranteedPrice price) {
        this.price = price;
    }

    public void setPromoPrice(Integer promoPrice) {
        this.promoPrice = promoPrice;
    }

    public void setTaskHash(String taskHash) {
        this.taskHash = taskHash;
    }

    public void setUnavailableReasons(List<String> unavailableReasons) {
        this.unavailableReasons = unavailableReasons;
    }
}
