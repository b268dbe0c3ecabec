/*
 * Gson maps the JSON object under promotionalIconAndDriverIds into a HashMap of PromotionalIcon
 * values keyed by the object's member names. The getter returns that map, or null when the key is
 * absent.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import pl.valritia.data.PromotionalIcon;

public class Icons {

    @SerializedName("promotionalIconAndDriverIds")
    @Expose
    private HashMap<String, PromotionalIcon> mPromotionalIcons;

    public HashMap<String, PromotionalIcon> getPromotionalIcons() {
        return mPromotionalIcons;
    }
}
