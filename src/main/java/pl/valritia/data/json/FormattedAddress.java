package pl.valritia.data.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A place's address as one text, from the Google pickup-point API.
 */
public class FormattedAddress {

    @SerializedName("text")
    @Expose
    private String text;

    public String getText() {
        return text;
    }
}
