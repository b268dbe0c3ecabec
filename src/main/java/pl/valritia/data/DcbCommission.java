package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The carrier-billing fee valid in a period; a null bound is open, times in milliseconds.
 */
public class DcbCommission {

    @SerializedName("periodStart")
    @Expose
    private Long periodStart;

    @SerializedName("periodEnd")
    @Expose
    private Long periodEnd;

    @SerializedName("commission")
    @Expose
    private Float commission;

    public Long getPeriodStart() {
        return periodStart;
    }

    public Long getPeriodEnd() {
        return periodEnd;
    }

    public Float getCommission() {
        return commission;
    }
}
