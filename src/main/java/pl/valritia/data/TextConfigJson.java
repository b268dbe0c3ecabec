/*
 * Gson model of one text in four language variants under the keys ang, pl, ru and uk, plus a
 * textColor string. It has only getters, so Gson fills the fields directly, and textColor is not
 * parsed here.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TextConfigJson {

    @Expose
    @SerializedName("ang")
    private String ang;

    @Expose
    @SerializedName("pl")
    private String pl;

    @Expose
    @SerializedName("ru")
    private String ru;

    @Expose
    @SerializedName("textColor")
    private String textColor;

    @Expose
    @SerializedName("uk")
    private String uk;

    public String getAng() {
        return ang;
    }

    public String getPl() {
        return pl;
    }

    public String getRu() {
        return ru;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getUk() {
        return uk;
    }
}
