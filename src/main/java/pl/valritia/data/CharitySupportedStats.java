/*
 * Gson model holding the list of per-fund sums; CharitySupportData adds up the non-null sums from
 * it into its total.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CharitySupportedStats {
    @SerializedName("fundSums")
    @Expose
    private List<FundSum> fundSums;

    public List<FundSum> getFundSums() {
        return fundSums;
    }

    public void setFundSums(List<FundSum> fundSums) {
        this.fundSums = fundSums;
    }
}
