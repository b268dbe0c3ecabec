package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A minimal price valid between two times, for orders now (priceGr) and future orders (priceGrFo), in grosze.
 */
public class MinPriceItemJson {

    @SerializedName("from")
    @Expose
    private String from;

    @SerializedName("to")
    @Expose
    private String to;

    @SerializedName("priceGr")
    @Expose
    private Integer priceGr;

    @SerializedName("priceGrFo")
    @Expose
    private Integer priceGrFo;

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public Integer getPriceGr() {
        return priceGr;
    }

    public Integer getPriceGrFo() {
        return priceGrFo;
    }
}
