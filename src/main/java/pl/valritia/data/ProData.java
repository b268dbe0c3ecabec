/*
 * Extends PtlData with two Gson-mapped Integer settings, minTaxiToShow and refreshTime. Both stay
 * null when absent from the JSON.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Inherits taxi list, distances, tariff type and order id from PtlData, so those fields serialize
 * alongside these two.
 */
public class ProData extends PtlData implements Serializable {

    @SerializedName("minTaxiToShow")
    @Expose
    private Integer mMinTaxiToShow;

    @SerializedName("refreshTime")
    @Expose
    private Integer mRefreshTime;

    public Integer getMinTaxiToShow() {
        return mMinTaxiToShow;
    }

    public Integer getRefreshTime() {
        return mRefreshTime;
    }

    public void setMinTaxiToShow(Integer minTaxiToShow) {
        mMinTaxiToShow = minTaxiToShow;
    }

    public void setRefreshTime(Integer refreshTime) {
        mRefreshTime = refreshTime;
    }
}
