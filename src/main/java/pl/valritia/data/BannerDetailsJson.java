/*
 * Gson model of the raw banner details that BannerConfig converts. Every value arrives as written
 * in the JSON: colours and show times are still strings, and the city list is one comma-separated
 * string. Absent objects and strings stay null, and the boxed maxRepeat can be null. The primitive
 * priority reads as 0 when missing.
 */
package pl.valritia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BannerDetailsJson {

    /**
     * Colour strings are parsed later by BannerConfig; null, empty or unparseable values end up as
     * white.
     */
    @Expose
    @SerializedName("backgroundStartColor")
    private String backgroundStartColor;

    @Expose
    @SerializedName("backgroundEndColor")
    private String backgroundEndColor;

    @Expose
    @SerializedName("strokeColor")
    private String strokeColor;

    @Expose
    @SerializedName("actionIconColor")
    private String actionIconColor;

    @Expose
    @SerializedName("title")
    private TextConfigJson title;

    @Expose
    @SerializedName("desc")
    private TextConfigJson desc;

    /**
     * Per-language URLs; BannerConfig.getUrl falls back to urlAng for "uk" when urlUk is empty.
     */
    @Expose
    @SerializedName("urlAng")
    private String urlAng;

    @Expose
    @SerializedName("urlPl")
    private String urlPl;

    @Expose
    @SerializedName("urlRu")
    private String urlRu;

    @Expose
    @SerializedName("urlUk")
    private String urlUk;

    /**
     * Boxed, so an absent value stays null instead of 0.
     */
    @Expose
    @SerializedName("maxRepeat")
    private Integer maxRepeat;

    @Expose
    @SerializedName("imgUrl")
    private String imgUrl;

    /**
     * Primitive, so a missing priority reads as 0.
     */
    @Expose
    @SerializedName("priority")
    private int priority;

    /**
     * Only the exact string "COLLAPSE" changes the close behaviour; anything else means CLOSE.
     */
    @Expose
    @SerializedName("closeType")
    private String closeType;

    @Expose
    @SerializedName("showWhenNotShowingBanner")
    private String showWhenNotShowingBanner;

    /**
     * One comma-separated string, which BannerConfig splits on commas without trimming.
     */
    @Expose
    @SerializedName("city")
    private String city;

    /**
     * From and to strings, which BannerConfig parses into Calendars in the Polish time zone.
     */
    @Expose
    @SerializedName("showTime")
    private BannerShowTimeJson showTime;

    @Expose
    @SerializedName("button")
    private ButtonConfigJson button;

    @Expose
    @SerializedName("events")
    private AnalyticsEventsJson events;

    public String getActionIconColor() {
        return actionIconColor;
    }

    public String getBackgroundEndColor() {
        return backgroundEndColor;
    }

    public String getBackgroundStartColor() {
        return backgroundStartColor;
    }

    public ButtonConfigJson getButton() {
        return button;
    }

    public String getCity() {
        return city;
    }

    public String getCloseType() {
        return closeType;
    }

    public TextConfigJson getDesc() {
        return desc;
    }

    public AnalyticsEventsJson getEvents() {
        return events;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Integer getMaxRepeat() {
        return maxRepeat;
    }

    public int getPriority() {
        return priority;
    }

    public BannerShowTimeJson getShowTime() {
        return showTime;
    }

    public String getShowWhenNotShowingBanner() {
        return showWhenNotShowingBanner;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public TextConfigJson getTitle() {
        return title;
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
