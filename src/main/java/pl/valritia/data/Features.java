/*
 * Models one feature of a navigation response, pairing a geometry, its properties and a type
 * string under the JSON keys geometry, properties and type. Gson fills it, and the setters let
 * code build or change one by hand.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Features {

    @Expose
    @SerializedName("geometry")
    private NaviGeometry mGeometry;
    @Expose
    @SerializedName("properties")
    private NaviProperties mProperties;
    @Expose
    @SerializedName("type")
    private String mType;

    public NaviGeometry getGeometry() {
        return mGeometry;
    }

    public NaviProperties getProperties() {
        return mProperties;
    }

    public String getType() {
        return mType;
    }

    public void setGeometry(NaviGeometry mGeometry) {
        this.mGeometry = mGeometry;
    }

    public void setProperties(NaviProperties mProperties) {
        this.mProperties = mProperties;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

}
