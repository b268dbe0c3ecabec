/*
 * Gson-mapped reply carrying the boxed flags changed, cashPaid and cashCanceled, an integer
 * newAmount and a version, each with a plain getter and setter.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pl.valritia.data.json.Data;

/**
 * Extends the Data class from pl.valritia.data.json, not the one in connection.base.
 */
public class PpResp extends Data implements Serializable {

    @Expose
    @SerializedName("changed")
    private Boolean mChanged;
    @Expose
    @SerializedName("newAmount")
    private Integer mNewAmount;
    @Expose
    @SerializedName("cashPaid")
    private Boolean mCashPaid;
    @Expose
    @SerializedName("cashCanceled")
    private Boolean mCashCanceled;
    @Expose
    @SerializedName("version")
    private Integer mVersion;

    /**
     * Returns a boxed Boolean that is null when the key was absent, so using it directly as an if
     * condition throws a NullPointerException on unboxing.
     */
    public Boolean isChanged() {
        return mChanged;
    }

    public void setChanged(Boolean changed) {
        mChanged = changed;
    }

    public Integer getNewAmount() {
        return mNewAmount;
    }

    public void setNewAmount(Integer newAmount) {
        mNewAmount = newAmount;
    }

    public Boolean isCashPaid() {
        return mCashPaid;
    }

    public void setCashPaid(Boolean cashPaid) {
        mCashPaid = cashPaid;
    }

    public Boolean isCashCanceled() {
        return mCashCanceled;
    }

    public void setCashCanceled(Boolean cashCanceled) {
        mCashCanceled = cashCanceled;
    }

    public Integer getVersion() {
        return mVersion;
    }

    public void setVersion(Integer version) {
        mVersion = version;
    }
}
