/*
 * Gson model of a feature's properties: a nested NaviMetadata under "metadata" plus the "tripType"
 * and "name" strings. A key absent from the JSON leaves its field null, so getMetadata needs a
 * null check before reading length or duration.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NaviProperties {
    @Expose
    @SerializedName("metadata")
    private NaviMetadata mMetadata;
    @Expose
    @SerializedName("tripType")
    private String mTripType;
    @Expose
    @SerializedName("name")
    private String mName;

    public NaviProperties() {
    }

    public NaviMetadata getMetadata() {
        return mMetadata;
    }

    public String getName() {
        return mName;
    }

    public String getTripType() {
        return mTripType;
    }

    public void setMetadata(NaviMetadata mMetadata) {
        this.mMetadata = mMetadata;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public void setTripType(String mTripType) {
        this.mTripType = mTripType;
    }


}
