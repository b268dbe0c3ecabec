/*
 * Turns the raw JSON banner details into a ready-to-read banner description. Colour strings become
 * ARGB ints and text blocks become BannerTextConfig. The comma-separated city string becomes an
 * array, and the show-time strings become Calendars in the Polish time zone. Type and close-type
 * strings map onto enums with fallbacks, and the nested button and analytics-event JSON are
 * rebuilt through their builders. All conversion happens once in the constructor; after that,
 * getters only read, and getUrl and the text configs pick a language variant on each call.
 */
package pl.valritia.data;

import android.graphics.Color;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import pl.valritia.utils.DateUtils;
import pl.valritia.utils.TextUtils;

public class BannerConfig {

    /**
     * Fallback for colours that are null, empty or rejected by Color.parseColor: opaque white.
     */
    public static final int DEFAULT_COLOR = Color.parseColor("#FFFFFF");

    private String id;
    private BannerType type;

    private int backgroundStartColor;
    private int backgroundEndColor;
    private int strokeColor;
    private int actionIconColor;

    private BannerTextConfig title;
    private BannerTextConfig desc;

    private String urlAng;
    private String urlPl;
    private String urlRu;
    private String urlUk;

    private Integer maxRepeat;

    private String imgUrl;

    private int priority;

    private BannerCloseType closeType;

    private String showWhenNotShowingBanner;

    /**
     * Never null after construction: a missing city string gives an empty array.
     */
    private String[] city;

    /**
     * Both remain null if showTime is absent or its string fails to parse.
     */
    private Calendar showTimeFrom;
    private Calendar showTimeTo;

    private BannerButtonConfig button;
    private AnalyticsEvents events;

    public BannerConfig(String id, String type, BannerDetailsJson data) {
        this.id = id;
        handleType(type);

        this.backgroundStartColor = getColor(data.getBackgroundStartColor());
        this.backgroundEndColor = getColor(data.getBackgroundEndColor());
        this.strokeColor = getColor(data.getStrokeColor());
        this.actionIconColor = getColor(data.getActionIconColor());

        this.title = convertTextConfig(data.getTitle());

        this.desc = convertTextConfig(data.getDesc());

        this.urlAng = data.getUrlAng();
        this.urlPl = data.getUrlPl();
        this.urlRu = data.getUrlRu();
        this.urlUk = data.getUrlUk();
        this.maxRepeat = data.getMaxRepeat();

        this.imgUrl = data.getImgUrl();

        this.priority = data.getPriority();

        // split does not trim, so "A, B" yields "A" and " B". An empty string yields one empty
        // element, so hasNoCitySpecified then returns false.
        this.city = data.getCity() != null ? data.getCity().split(",") : new String[0];
        if (data.getShowTime() != null) {
            this.showTimeFrom = getDate(data.getShowTime().getFrom());
            this.showTimeTo = getDate(data.getShowTime().getTo());
        }

        handleCloseType(data.getCloseType());
        this.showWhenNotShowingBanner = data.getShowWhenNotShowingBanner();

        if (data.getButton() != null) {
            ButtonConfigJson button = data.getButton();

            // Button events are optional; without them the button is built with null events.
            AnalyticsEvents buttonEvents = null;
            if (button.getEvents() != null) {
                buttonEvents = new AnalyticsEvents.Builder()
                        .okEvent(button.getEvents().getOkEvent())
                        .cancelEvent(button.getEvents().getCancelEvent())
                        .clickEvent(button.getEvents().getClickEvent())
                        .closeEvent(button.getEvents().getCloseEvent())
                        .build();
            }

            this.button = new BannerButtonConfig.Builder()
                    .backgroundColor(getColor(button.getBackgroundColor()))
                    .strokeColor(getColor(button.getStrokeColor()))
                    .textColor(getColor(button.getTextColor()))
                    .ang(button.getAng())
                    .pl(button.getPl())
                    .ru(button.getRu())
                    .uk(button.getUk())
                    .urlAng(button.getUrlAng())
                    .urlPl(button.getUrlPl())
                    .urlRu(button.getUrlRu())
                    .urlUk(button.getUrlUk())
                    .events(buttonEvents)
                    .build();
        }

        // Top-level banner events are built the same way as the button's and stay null when
        // absent.
        if (data.getEvents() != null) {
            this.events = new AnalyticsEvents.Builder()
                    .okEvent(data.getEvents().getOkEvent())
                    .cancelEvent(data.getEvents().getCancelEvent())
                    .clickEvent(data.getEvents().getClickEvent())
                    .closeEvent(data.getEvents().getCloseEvent())
                    .build();
        }
    }

    /**
     * Null or empty input skips parsing. Input that Color.parseColor rejects, for example "#12",
     * throws IllegalArgumentException. That exception is caught, so DEFAULT_COLOR is returned
     * instead of construction failing.
     */
    private int getColor(String str) {
        if (str != null && !str.isEmpty())
            try {
                return Color.parseColor(str);
            } catch (IllegalArgumentException ignored) {
            }
        return DEFAULT_COLOR;
    }

    private void handleCloseType(String closeTypeStr) {
        // The match is case-sensitive: "collapse", null or any other value gives CLOSE.
        if ("COLLAPSE".equals(closeTypeStr))
            this.closeType = BannerCloseType.COLLAPSE;
        else
            this.closeType = BannerCloseType.CLOSE;
    }

    /**
     * Parses with DateUtils.DATE_FORMATTER_WITH_SEC and copies the instant into a Calendar in
     * DateUtils.POLISH_TIMEZONE. Null input and a ParseException both return null.
     */
    private Calendar getDate(String date) {
        if (date != null) {
            try {
                Date formatted = DateUtils.DATE_FORMATTER_WITH_SEC.parse(date);
                Calendar calendar = Calendar.getInstance(DateUtils.POLISH_TIMEZONE);
                calendar.setTime(formatted);
                return calendar;
            } catch (ParseException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * A missing text block stays null, so getTitle and getDesc may return null.
     */
    private BannerTextConfig convertTextConfig(TextConfigJson textConfigJson) {
        return textConfigJson == null
                ? null
                : new BannerTextConfig(
                getColor(textConfigJson.getTextColor()),
                textConfigJson.getAng(),
                textConfigJson.getPl(),
                textConfigJson.getRu(),
                textConfigJson.getUk()
        );
    }

    private void handleType(String type) {
        // Only exact upper-case PAYMENT or FULLSCREEN match; null and every other string become
        // CUSTOM.
        if (type != null) {
            switch (type) {
                case "PAYMENT":
                    this.type = BannerType.PAYMENT;
                    break;
                case "FULLSCREEN":
                    this.type = BannerType.FULLSCREEN;
                    break;
                default:
                    this.type = BannerType.CUSTOM;
            }
        } else {
            this.type = BannerType.CUSTOM;
        }
    }

    public int getActionIconColor() {
        return actionIconColor;
    }

    public int getBackgroundEndColor() {
        return backgroundEndColor;
    }

    public int getBackgroundStartColor() {
        return backgroundStartColor;
    }

    public BannerButtonConfig getButton() {
        return button;
    }

    public String[] getCity() {
        return city;
    }

    public BannerCloseType getCloseType() {
        return closeType;
    }

    public BannerTextConfig getDesc() {
        return desc;
    }

    public AnalyticsEvents getEvents() {
        return events;
    }

    public String getId() {
        return id;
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

    public Calendar getShowTimeFrom() {
        return showTimeFrom;
    }

    public Calendar getShowTimeTo() {
        return showTimeTo;
    }

    public String getShowWhenNotShowingBanner() {
        return showWhenNotShowingBanner;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public BannerTextConfig getTitle() {
        return title;
    }

    public BannerType getType() {
        return type;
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

    /**
     * English is the fallback. "uk" returns urlUk only when TextUtils.isNotEmpty accepts it,
     * otherwise urlAng, and any other code, such as "de", gives urlAng. "pl" and "ru" return their
     * field even when it is null.
     */
    public String getUrl(String lang) {
        switch (lang) {
            case "pl":
                return urlPl;
            case "ru":
                return urlRu;
            case "uk":
                return TextUtils.isNotEmpty(urlUk) ? urlUk : urlAng;
            default:
                return urlAng;
        }
    }

    /**
     * True only when the JSON had no city string, because splitting any string yields at least one
     * element.
     */
    public boolean hasNoCitySpecified() {
        return city.length == 0;
    }
}
