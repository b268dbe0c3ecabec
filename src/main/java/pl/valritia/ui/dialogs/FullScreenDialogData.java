/*
 * Holds the content and callbacks for a full-screen dialog: texts as strings or string resource
 * ids, colours, an icon URL or drawable id, labels for a secondary action and a link, title weight
 * and a listener. Integer resource fields use 0 for unset, which the dialog checks before using
 * them, and a string that passes the emptiness check takes precedence over its resource id.
 * Instances come from the all-argument constructor or from the Builder, which can also be seeded
 * from a BannerConfig for one language and then adjusted with chained setters.
 */
package pl.valritia.ui.dialogs;

import android.graphics.Color;

import pl.valritia.data.BannerConfig;

public class FullScreenDialogData {
    private String title;
    private String desc;
    private String buttonLabel;
    private String icon;
    private int descColor;
    private int titleColor;
    private FullScreenDialogListener listener;
    private int iconRes;
    private int titleRes;
    private int descRes;
    private int buttonLabelRes;
    /**
     * String resource id for the link text; 0 keeps the link hidden.
     */
    private int linkLabel;
    /**
     * String resource id for the secondary action button; 0 hides that button.
     */
    private int submitLabelRes;
    private boolean titleBold;

    /**
     * Takes every value exactly as given, with no defaults; only the Builder supplies default
     * colours and a listener.
     */
    public FullScreenDialogData(String title,
                                String desc,
                                String buttonLabel,
                                String icon,
                                int descColor,
                                int titleColor,
                                FullScreenDialogListener listener,
                                int iconRes,
                                int titleRes,
                                int descRes,
                                int buttonLabelRes,
                                int linkLabel,
                                int submitLabelRes,
                                boolean titleBold) {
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
        this.titleBold = titleBold;
    }

    private FullScreenDialogData(Builder builder) {
        this(builder.title,
                builder.desc,
                builder.buttonLabel,
                builder.icon,
                builder.descColor,
                builder.titleColor,
                builder.listener,
                builder.iconRes,
                builder.titleRes,
                builder.descRes,
                builder.buttonLabelRes,
                builder.linkLabel,
                builder.submitLabelRes,
                builder.titleBold);
    }

    public String getButtonLabel() {
        return buttonLabel;
    }

    public int getButtonLabelRes() {
        return buttonLabelRes;
    }

    public String getDesc() {
        return desc;
    }

    public int getDescColor() {
        return descColor;
    }

    public int getDescRes() {
        return descRes;
    }

    public String getIcon() {
        return icon;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getLinkLabel() {
        return linkLabel;
    }

    public FullScreenDialogListener getListener() {
        return listener;
    }

    public int getSubmitLabelRes() {
        return submitLabelRes;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public boolean isTitleBold() {
        return titleBold;
    }

    public static final class Builder {
        private String title;
        private String desc;
        private String buttonLabel;
        private String icon;
        /**
         * Default colours used when neither a setter nor a BannerConfig provides one.
         */
        private int descColor = Color.parseColor("#676767");
        private int titleColor = Color.parseColor("#000000");
        /**
         * A no-op listener by default, so getListener stays non-null unless listener(null) is
         * called; the two default interface methods also stay empty.
         */
        private FullScreenDialogListener listener = new FullScreenDialogListener() {
            @Override
            public void onCloseCLicked() {

            }

            @Override
            public void onButtonClicked() {

            }
        };
        /**
         * These resource ids default to 0, which the dialog reads as unset.
         */
        private int iconRes;
        private int titleRes;
        private int descRes;
        private int buttonLabelRes;
        private int linkLabel;
        private int submitLabelRes;
        private boolean titleBold;

        public Builder() {
        }

        /**
         * Copies the title and description texts with their colours, the image URL and the button
         * text for currentLanguage; parts the config lacks keep the builder defaults. Resource
         * ids, listener and bold stay at their defaults, and bannerConfig itself must be non-null.
         */
        public Builder(BannerConfig bannerConfig, String currentLanguage) {
            if (bannerConfig.getTitle() != null) {
                title = bannerConfig.getTitle().getText(currentLanguage);
                titleColor = bannerConfig.getTitle().getTextColor();
            }
            if (bannerConfig.getDesc() != null) {
                desc = bannerConfig.getDesc().getText(currentLanguage);
                descColor = bannerConfig.getDesc().getTextColor();
            }

            icon = bannerConfig.getImgUrl();

            if (bannerConfig.getButton() != null) {
                buttonLabel = bannerConfig.getButton().getText(currentLanguage);
            }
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

        public Builder icon(String val) {
            icon = val;
            return this;
        }

        public Builder descColor(int val) {
            descColor = val;
            return this;
        }

        public Builder titleColor(int val) {
            titleColor = val;
            return this;
        }

        public Builder listener(FullScreenDialogListener val) {
            listener = val;
            return this;
        }

        public Builder iconRes(int val) {
            iconRes = val;
            return this;
        }

        public Builder titleRes(int val) {
            titleRes = val;
            return this;
        }

        public Builder descRes(int val) {
            descRes = val;
            return this;
        }

        public Builder buttonLabelRes(int val) {
            buttonLabelRes = val;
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

        public Builder titleBold(boolean val) {
            titleBold = val;
            return this;
        }

        /**
         * The builder can be reused; each call makes a new instance from its current values.
         */
        public FullScreenDialogData build() {
            return new FullScreenDialogData(this);
        }
    }

    /**
     * The close and main-button callbacks must be implemented; the link and action callbacks are
     * optional and do nothing unless overridden.
     */
    public interface FullScreenDialogListener {
        void onCloseCLicked();

        void onButtonClicked();

        default void onLinkCLicked() {
        }

        default void onActionButtonClicked() {}
    }
}
