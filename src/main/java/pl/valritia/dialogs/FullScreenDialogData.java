/*
 * Holds the content of a FullScreenDialog: optional literal texts and an image URL, fallback
 * resource ids, two text colors and a click listener. Callers build it with Builder, either empty
 * or from a BannerConfig, and the private constructor passes every builder field to the public
 * constructor. FullScreenDialog reads it through the getters and treats an empty string or a zero
 * id as absent. There are no setters, so the dialog's content changes only by giving it a new
 * instance.
 */
package pl.valritia.dialogs;

import android.graphics.Color;

import pl.valritia.data.BannerConfig;

public class FullScreenDialogData {

    private String title;
    private String desc;
    private String buttonLabel;

    private String icon;
    /**
     * String resource id shown in the link view; 0 hides the link.
     */
    private int linkLabel;
    /**
     * String resource id for the extra action button; 0 hides it.
     */
    private int submitLabelRes;
    private int iconRes;

    private int descColor;
    private int titleColor;

    private FullScreenDialogListener listener;

    private int titleRes;
    private int descRes;
    private int buttonLabelRes;


    /**
     * The argument order differs from the field order. Colors and resource ids are all int, so a
     * swapped argument still compiles.
     */
    public FullScreenDialogData(String title, String desc, String buttonLabel, String icon, int descColor, int titleColor, FullScreenDialogListener listener, int iconRes, int titleRes, int descRes, int buttonLabelRes, int linkLabel, int submitLabelRes) {
        this.title = title;
        this.desc = desc;
        this.buttonLabel = buttonLabel;
        this.icon = icon;
        this.descColor = descColor;
        this.titleColor = titleColor;
        this.listener = listener;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.descRes = descRes;
        this.buttonLabelRes = buttonLabelRes;
        this.linkLabel = linkLabel;
        this.submitLabelRes = submitLabelRes;
    }

    public int getLinkLabel() {
        return linkLabel;
    }

    public int getSubmitLabelRes() {
        return submitLabelRes;
    }

    /**
     * Only the first two methods must be implemented; link and action clicks default to doing
     * nothing.
     */
    public interface FullScreenDialogListener {
        void onButtonClicked();

        void onCloseCLicked();

        default void onLinkCLicked() {

        }

        default void onActionButtonClicked() {

        }

    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getButtonLabel() {
        return buttonLabel;
    }

    public String getIcon() {
        return icon;
    }

    public int getDescColor() {
        return descColor;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public FullScreenDialogListener getListener() {
        return listener;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getDescRes() {
        return descRes;
    }

    public int getButtonLabelRes() {
        return buttonLabelRes;
    }

    public static final class Builder {
        private String title;
        private String desc;
        private String icon;
        private String buttonLabel;


        /**
         * These default colors apply unless descColor, titleColor or a BannerConfig text overrides
         * them.
         */
        private int descColor = Color.parseColor("#676767");
        private int titleColor = Color.parseColor("#000000");

        /**
         * This no-op default keeps getListener non-null unless listener(null) is called, so the
         * dialog's null checks matter only in that case.
         */
        private FullScreenDialogListener listener = new FullScreenDialogListener() {
            @Override
            public void onButtonClicked() {

            }

            @Override
            public void onCloseCLicked() {

            }
        };

        /**
         * Resource ids default to 0, which the dialog treats as not set.
         */
        private int iconRes;
        private int titleRes;
        private int descRes;
        private int buttonLabelRes;

        private int linkLabel;

        private int submitLabelRes;


        public Builder() {
        }

        /**
         * Copies title, description, image URL and button text out of a BannerConfig, passing lang
         * to each getText. A missing title or description keeps the default color as well as a
         * null text, and the image URL is copied even when null. Resource ids, link, action button
         * and listener stay at their defaults.
         */
        public Builder(BannerConfig config, String lang) {

            if (config.getTitle() != null) {
                title = config.getTitle().getText(lang);
                titleColor = config.getTitle().getTextColor();
            }

            if (config.getDesc() != null) {
                desc = config.getDesc().getText(lang);
                descColor = config.getDesc().getTextColor();
            }

            icon = config.getImgUrl();

            if (config.getButton() != null) {
                buttonLabel = config.getButton().getText(lang);
            }
        }

        public Builder listener(FullScreenDialogListener val) {
            listener = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder desc(String val) {
            desc = val;
            return this;
        }

        public Builder buttonLabel(String val) {
            buttonLabel = val;
            return this;
        }

        public Builder titleRes(int val) {
            titleRes = val;
            return this;
        }

        public Builder linkLabel(int val) {
            linkLabel = val;
            return this;
        }

        public Builder submitLabelRes(int val) {
            submitLabelRes = val;
            return this;
        }

        public Builder descRes(int val) {
            descRes = val;
            return this;
        }

        public Builder descColor(int val) {
            descColor = val;
            return this;
        }

        public Builder icon(String val) {
            icon = val;
            return this;
        }

        public Builder buttonLabelRes(int val) {
            buttonLabelRes = val;
            return this;
        }

        public Builder iconRes(int val) {
            iconRes = val;
            return this;
        }

        public Builder titleColor(int val) {
            titleColor = val;
            return this;
        }

        /**
         * Each call returns a new object holding the builder's current values, so one builder can
         * produce several variants.
         */
        public FullScreenDialogData build() {
            return new FullScreenDialogData(this);
        }
    }

    private FullScreenDialogData(Builder builder) {
        this(builder.title, builder.desc, builder.buttonLabel, builder.icon, builder.descColor, builder.titleColor, builder.listener, builder.iconRes, builder.titleRes, builder.descRes, builder.buttonLabelRes, builder.linkLabel, builder.submitLabelRes);
    }
}
