/*
 * Maps one feature of a route response: a type string plus a NaviGeometry and a NaviProperties
 * object, the latter reaching NaviMetadata for length and duration. The m-prefixed field names
 * never reach JSON; the keys come only from @SerializedName.
 */
package pl.valritia.naviexpert.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Features {

    @SerializedName("geometry")
    @Expose
    private NaviGeometry mGeometry;

    @SerializedName("type")
    @Expose
    private String mType;

    @SerializedName("properties")
    @Expose
    private NaviProperties mProperties;

    public NaviGeometry getGeometry() {
        return mGeometry;
    }

    public void setGeometry(NaviGeometry geometry) {
        mGeometry = geometry;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public NaviProperties getProperties() {
        return mProperties;
    }

    public void setProperties(NaviProperties properties) {
        mProperties = properties;
    }

}
