/*
 * Immutable config assembled only through its Builder. The builder collects colours, four label
 * texts and four links. build hands the text colour and the labels to BannerTextConfig's
 * constructor and copies the rest into final fields, and getUrl then picks a link by language
 * code.
 */
package pl.valritia.data;

import pl.valritia.utils.TextUtils;

/**
 * A banner's button: its colours, its label and its link in four languages, and the analytics
 * events it sends.
 */
public class BannerButtonConfig extends BannerTextConfig {

    /**
     * Colours are stored as the int values the builder received; a colour never set stays 0.
     */
    private final int backgroundColor;
    private final int strokeColor;
    private final String urlAng;
    private final String urlPl;
    private final String urlRu;
    private final String urlUk;
    private final AnalyticsEvents events;

    private BannerButtonConfig(Builder builder) {
        // The labels and the text colour live in the superclass; this class keeps only the links,
        // the colours and the events.
        super(builder.textColor, builder.ang, builder.pl, builder.ru, builder.uk);
        backgroundColor = builder.backgroundColor;
        strokeColor = builder.strokeColor;
        urlAng = builder.urlAng;
        urlPl = builder.urlPl;
        urlRu = builder.urlRu;
        urlUk = builder.urlUk;
        events = builder.events;
    }

    /**
     * Chosen by language as getText is: "uk" falls back to the English link when empty.
     */
    public String getUrl(String lang) {
        // lang must not be null, since a switch on a null String throws NullPointerException.
        // Codes are matched case-sensitively, so "PL" falls to the English link.
        switch (lang) {
            // "pl" and "ru" have no fallback: an unset Polish link returns null rather than the
            // English one.
            case "pl":
                return urlPl;
            case "ru":
                return urlRu;
            case "uk":
                return TextUtils.isNotEmpty(urlUk) ? urlUk : urlAng;
            // Any other code, such as "en" or "de", gets urlAng.
            default:
                return urlAng;
        }
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public AnalyticsEvents getEvents() {
        return events;
    }

    /**
     * Each setter stores one value and returns the builder for chaining; any field left unset
     * reaches the config as null or 0. build may be called again, and each call makes a new config
     * from the builder's current values.
     */
    public static final class Builder {
        private int backgroundColor;
        private int strokeColor;
        private int textColor;
        private String ang;
        private String pl;
        private String ru;
        private String uk;
        private String urlAng;
        private String urlPl;
        private String urlRu;
        private String urlUk;
        private AnalyticsEvents events;

        public Builder backgroundColor(int val) {
            backgroundColor = val;
            return this;
        }

        public Builder strokeColor(int val) {
            strokeColor = val;
            return this;
        }

        public Builder textColor(int val) {
            textColor = val;
            return this;
        }

        public Builder ang(String val) {
            ang = val;
            return this;
        }

        public Builder pl(String val) {
            pl = val;
            return this;
        }

        public Builder ru(String val) {
            ru = val;
            return this;
        }

        public Builder uk(String val) {
            uk = val;
            return this;
        }

        public Builder urlAng(String val) {
            urlAng = val;
            return this;
        }

        public Builder urlPl(String val) {
            urlPl = val;
            return this;
        }

        public Builder urlRu(String val) {
            urlRu = val;
            return this;
        }

        public Builder urlUk(String val) {
            urlUk = val;
            return this;
        }

        public Builder events(AnalyticsEvents val) {
            events = val;
            return this;
        }

        public BannerButtonConfig build() {
            return new BannerButtonConfig(this);
        }
    }
}
