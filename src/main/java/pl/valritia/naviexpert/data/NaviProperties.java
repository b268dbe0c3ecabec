/*
 * Maps the properties object of a route feature: a name, a trip type string and the nested
 * NaviMetadata with the totals. A missing "metadata" key leaves getMetadata returning null, so
 * callers reaching for lengths must check it.
 */
package pl.valritia.naviexpert.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NaviProperties {

    @SerializedName("metadata")
    @Expose
    private NaviMetadata mMetadata;

    @SerializedName("name")
    @Expose
    private String mName;

    @SerializedName("tripType")
    @Expose
    private String mTripType;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public NaviMetadata getMetadata() {
        return mMetadata;
    }

    public void setMetadata(NaviMetadata metadata) {
        mMetadata = metadata;
    }

    public String getTripType() {
        return mTripType;
    }

    public void setTripType(String tripType) {
        mTripType = tripType;
    }

}
