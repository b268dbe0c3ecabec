/*
 * Gson model for a button's settings, adding to the inherited text settings one link for each of
 * four suffixes, fill and outline colours and an analytics events block. Each field is read from
 * the JSON key named in its SerializedName annotation, and each getter returns the value as
 * parsed, which is null when that key was absent.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ButtonConfigJson extends TextConfigJson {

    /**
     * The four url fields differ only by suffix, and nothing here picks between them, so the
     * caller chooses which getter to use.
     */
    @SerializedName("urlPl")
    @Expose
    private String urlPl;

    @SerializedName("urlUk")
    @Expose
    private String urlUk;

    @SerializedName("urlRu")
    @Expose
    private String urlRu;

    @SerializedName("urlAng")
    @Expose
    private String urlAng;

    @SerializedName("backgroundColor")
    @Expose
    private String backgroundColor;

    @SerializedName("strokeColor")
    @Expose
    private String strokeColor;

    @SerializedName("events")
    @Expose
    private AnalyticsEventsJson events;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public AnalyticsEventsJson getEvents() {
        return events;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public String getUrlAng() {
        return urlAng;
    }

    public String getUrlPl() {
        return urlPl;
    }

    public String getUrlRu() {
        return urlRu;
    }

    public String getUrlUk() {
        return urlUk;
    }
}
