/*
 * Carries the Integer values for a rating dialog (title, description, button icon, OK and cancel
 * labels) plus a RateDialog.DialogListener. The constructor is private, so instances come only
 * from Builder, and with no setters the values are fixed once built.
 */
package pl.valritia.data;

import java.util.Objects;

import pl.valritia.ui.dialogs.RateDialog;

public class RateDialogData {

    /**
     * Not final, but assigned only in the constructor and never changed afterwards.
     */
    private Integer title;
    private Integer desc;
    private Integer buttonIcon;
    private Integer okLabel;
    private Integer cancelLabel;

    public Integer getButtonIcon() {
        return buttonIcon;
    }

    public Integer getCancelLabel() {
        return cancelLabel;
    }

    public Integer getDesc() {
        return desc;
    }

    public RateDialog.DialogListener getListener() {
        return listener;
    }

    public Integer getOkLabel() {
        return okLabel;
    }

    public Integer getTitle() {
        return title;
    }

    /**
     * Carried for the dialog but left out of equals and hashCode.
     */
    private RateDialog.DialogListener listener;

    private RateDialogData(Builder builder) {
        title = builder.title;
        desc = builder.desc;
        buttonIcon = builder.buttonIcon;
        okLabel = builder.okLabel;
        cancelLabel = builder.cancelLabel;
        listener = builder.listener;
    }

    /**
     * Two instances that differ only in their listener compare equal. The getClass test makes an
     * instance of a subclass never equal to a plain RateDialogData.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RateDialogData that = (RateDialogData) o;
        return Objects.equals(title, that.title) &&
                Objects.equals(desc, that.desc) &&
                Objects.equals(buttonIcon, that.buttonIcon) &&
                Objects.equals(okLabel, that.okLabel) &&
                Objects.equals(cancelLabel, that.cancelLabel);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, which keeps the hashCode and equals
        // contract.
        return Objects.hash(title, desc, buttonIcon, okLabel, cancelLabel);
    }

    /**
     * Fields left unset stay null in the built object. build copies the current values, so later
     * builder calls do not change an object already built, and the builder can be reused.
     */
    public static final class Builder {
        private Integer buttonIcon;
        private Integer cancelLabel;
        private Integer desc;
        private Integer okLabel;
        private Integer title;
        private RateDialog.DialogListener listener;

        public Builder() {
        }

        public RateDialogData build() {
            return new RateDialogData(this);
        }

        public Builder buttonIcon(Integer buttonIcon) {
            this.buttonIcon = buttonIcon;
            return this;
        }

        public Builder cancelLabel(Integer cancelLabel) {
            this.cancelLabel = cancelLabel;
            return this;
        }

        public Builder desc(Integer desc) {
            this.desc = desc;
            return this;
        }

        public Builder listener(RateDialog.DialogListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder okLabel(Integer okLabel) {
            this.okLabel = okLabel;
            return this;
        }

        public Builder title(Integer title) {
            this.title = title;
            return this;
        }
    }
}
