package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A row of an advertisement: its text per language, with an icon and an image.
 */
public class LocalizedRowJson extends LocalizedStringJson {

    @SerializedName("icon")
    @Expose
    private String icon;

    @SerializedName("img")
    @Expose
    private String img;

    public String getIcon() {
        return icon;
    }

    public String getImg() {
        return img;
    }
}
