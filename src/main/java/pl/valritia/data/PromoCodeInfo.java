package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The promotion code applied to an order, as the order's data shows it.
 */
public class PromoCodeInfo {

    @SerializedName("shortDesc")
    @Expose
    private String shortDesc;

    @SerializedName("special")
    @Expose
    private boolean special;

    public String getShortDesc() {
        return shortDesc;
    }

    public boolean isSpecial() {
        return special;
    }
}
