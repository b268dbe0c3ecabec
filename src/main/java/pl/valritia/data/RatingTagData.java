/*
 * Read-only Gson model. Both fields come from the JSON and have no setters.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A rating tag with its description per language.
 */
public class RatingTagData {

    @SerializedName("tag")
    @Expose
    private String tag;

    /**
     * Null when the "descriptionMap" key is missing from the JSON.
     */
    @SerializedName("descriptionMap")
    @Expose
    private java.util.Map<String,String> descriptionMap;

    public String getTag() {
        return tag;
    }

    public java.util.Map<String,String> getDescriptionMap() {
        return descriptionMap;
    }
}
