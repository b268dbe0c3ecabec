package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A payment card stored by the card operator; cardInfo is e.g. "VISA 1234".
 */
public class TeldaTorCard {

    @SerializedName("id")
    @Expose
    private Long id;

    @SerializedName("cardInfo")
    @Expose
    private String cardInfo;

    public Long getId() {
        return id;
    }

    public String getCardInfo() {
        return cardInfo;
    }
}
