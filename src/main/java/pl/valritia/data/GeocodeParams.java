/*
 * Reverse-geocoding request parameters extended with a search text, sent under the JSON key
 * searchText.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeocodeParams extends RevGeocodeParams {
    @Expose
    @SerializedName("searchText")
    private String mText;

    public String getmText() {
        return mText;
    }

    public void setText(String text) {
        this.mText = text;
    }
}
