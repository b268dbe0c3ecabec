/*
 * Language and region codes read or written as JSON, defaulting to pl-PL and PL. Gson uses the
 * implicit no-argument constructor, so the field initializers run and a key missing from the JSON
 * keeps its default.
 */
package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class LocalizationPreferences {

    @SerializedName("languageCode")
    @Expose
    private String languageCode = "pl-PL";

    @SerializedName("regionCode")
    @Expose
    private String regionCode = "PL";

    public String getLanguageCode() {
        return languageCode;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
}
