/*
 * Gson-mapped data carrying whether the service is available, a taxi array, max and warning
 * distances, and a tariff type, plus a current order id set in code. Getters return the raw
 * nullable values, except getTariffType, which falls back to NORMAL. ProData extends this with
 * further settings.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pl.valritia.data.json.Data;

public class PtlData extends Data implements Serializable {

    @SerializedName("valritiaAvailable")
    @Expose
    private Boolean mValritiaAvailable;

    @SerializedName("taxiList")
    @Expose
    private Taxi[] mTaxiList;

    @SerializedName("maxDistance")
    @Expose
    private Integer mMaxDistance;

    @SerializedName("warnDistance")
    @Expose
    private Integer mWarnDistance;

    @SerializedName("tariffType")
    @Expose
    private TariffType mTariffType;

    private String currentOrderId;


    public TariffType getTariffType() {
        // Missing or null tariffType in the JSON reads as TariffType.NORMAL, so callers need no
        // null check.
        return mTariffType == null ? TariffType.NORMAL : mTariffType;
    }

    public String getCurrentOrderId() {
        return currentOrderId;
    }

    /**
     * Boxed Boolean: null means the JSON had no value, which differs from false.
     */
    public Boolean getValritiaAvailable() {
        return mValritiaAvailable;
    }

    public Integer getMaxDistance() {
        return mMaxDistance;
    }

    /**
     * Returns the stored array itself, so changes to its elements are visible through this object.
     */
    public Taxi[] getTaxiList() { return mTaxiList; }

    public Integer getWarnDistance() {
        return mWarnDistance;
    }

    public void setCurrentOrderId(String currentOrderId) {
        this.currentOrderId = currentOrderId;
    }

    public void setValritiaAvailable(Boolean valritiaAvailable) {
        mValritiaAvailable = valritiaAvailable;
    }

    public void setMaxDistance(Integer maxDistance) {
        mMaxDistance = maxDistance;
    }

    public void setTariffType(TariffType tariffType) {
        mTariffType = tariffType;
    }

    public void setTaxiList(Taxi[] taxiList) {
        mTaxiList = taxiList;
    }

    public void setWarnDistance(Integer warnDistance) {
        mWarnDistance = warnDistance;
    }
}
