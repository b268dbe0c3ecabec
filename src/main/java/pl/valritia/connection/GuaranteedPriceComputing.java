/*
 * Serializable result of a guaranteed-price computation: a task hash, the GuaranteedPrice, an
 * optional promo price and charity amount, and a list of reasons. The price sits under the JSON
 * name "price" and is reached through getGuaranteedPrice and either setter.
 */
package pl.valritia.connection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GuaranteedPriceComputing implements Serializable {

    @Expose
    @SerializedName("taskHash")
    private String taskHash;
    @Expose
    @SerializedName("price")
    private GuaranteedPrice price;
    /**
     * Integer rather than int, so a missing value stays null instead of 0. The same holds for
     * charityAmount.
     */
    @Expose
    @SerializedName("promoPrice")
    private Integer promoPrice;
    @Expose
    @SerializedName("charityAmount")
    private Integer charityAmount;
    @Expose
    @SerializedName("unavailableReasons")
    private List<String> unavailableReasons;

    public Integer getCharityAmount() {
        return charityAmount;
    }

    public void setCharityAmount(Integer charityAmount) {
        this.charityAmount = charityAmount;
    }

    public GuaranteedPrice getGuaranteedPrice() {
        return price;
    }

    public void setGuaranteedPrice(GuaranteedPrice price) {
        this.price = price;
    }

    public List<String> getUnavailableReasons() {
        return unavailableReasons;
    }

    public String getTaskHash() {
        return taskHash;
    }

    /**
     * Writes the same field as setGuaranteedPrice.
     */
    public void setPrice(GuaranteedPrice price) {
        this.price = price;
    }

    public void setUnavailableReasons(List<String> unavailableReasons) {
        this.unavailableReasons = unavailableReasons;
    }

    public Integer getPromoPrice() {
        return promoPrice;
    }

    public void setPromoPrice(Integer promoPrice) {
        this.promoPrice = promoPrice;
    }

    public void setTaskHash(String taskHash) {
        this.taskHash = taskHash;
    }
}
