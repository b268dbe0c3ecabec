package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The period in which a banner is shown, as the texts that BannerConfig parses.
 */
public class BannerShowTimeJson {

    @SerializedName("from")
    @Expose
    private String from;

    @SerializedName("to")
    @Expose
    private String to;

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }
}
