/*
 * Gson model of a feature-collection response: the JSON "type" string lands in mFeatureCollection
 * and "features" in an array of Features.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NaviDistanceAndArrivalResponse implements Serializable {

    @SerializedName("type")
    @Expose
    private String mFeatureCollection;

    @SerializedName("features")
    @Expose
    private Features[] mFeatures;

    /**
     * Returns just the first feature, or null when the array is missing or empty, so callers must
     * handle null.
     */
    public Features getFeature() {
        if(mFeatures != null && mFeatures.length > 0) {
            return mFeatures[0];
        }
        return null;
    }

    private Features[] getFeatures() {
        return mFeatures;
    }

    public String getmFeatureCollection() {
        return mFeatureCollection;
    }

    public Features[] getmFeatures() {
        return mFeatures;
    }

    public void setmFeatureCollection(String mFeatureCollection) {
        this.mFeatureCollection = mFeatureCollection;
    }

    public void setmFeatures(Features[] mFeatures) {
        this.mFeatures = mFeatures;
    }
}
