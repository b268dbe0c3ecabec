/*
 * Carries time picker settings from the presenter to the view, which reads each getter in
 * showBottomSheetDialog to configure PickTimeBottomSheetDialog. Instances are made only through
 * Builder: each build copies the builder's current values into a new object, so one builder can
 * produce several instances. No field has a setter, so values stay fixed after construction,
 * though the Calendar is held by reference rather than copied.
 */
package pl.valritia.ui.screen.address_select;

import java.util.Calendar;

import pl.valritia.R;
import pl.valritia.ui.dialogs.PickTimeBottomSheetDialog;

public class PickTimeData {
    /**
     * Minutes from now, passed to the dialog builder's setMinMinutesFromNow.
     */
    private final int foMinMinutes;
    /**
     * Hours from now, passed to the dialog builder's setMaxHoursFromNow.
     */
    private final int foMaxHours;
    private final PickTimeBottomSheetDialog.PickTimeListener listener;
    private final Calendar selected;
    /**
     * String resource id that the view passes to the dialog's setOkLabel.
     */
    private final int okLabel;
    private final boolean edit;
    /**
     * These two flags are not final, but they are only assigned in the constructor.
     */
    private boolean includeNow;
    private boolean selectFirstDate;

    private PickTimeData(int foMinMinutes, int foMaxHours, PickTimeBottomSheetDialog.PickTimeListener listener, Calendar selected, boolean edit, int okLabel, boolean includeNow, boolean selectFirstDate) {
        this.foMinMinutes = foMinMinutes;
        this.foMaxHours = foMaxHours;
        this.listener = listener;
        this.selected = selected;
        this.okLabel = okLabel;
        this.edit = edit;
        this.includeNow = includeNow;
        this.selectFirstDate = selectFirstDate;
    }

    private PickTimeData(Builder builder) {
        this(builder.foMinMinutes, builder.foMaxHours, builder.listener, builder.selected, builder.edit, builder.okLabel, builder.includeNow, builder.selectFirstDate);
    }

    public int getFoMaxHours() {
        return foMaxHours;
    }

    public int getFoMinMinutes() {
        return foMinMinutes;
    }

    public PickTimeBottomSheetDialog.PickTimeListener getListener() {
        return listener;
    }

    public int getOkLabel() {
        return okLabel;
    }

    public Calendar getSelected() {
        return selected;
    }

    public boolean isEdit() {
        return edit;
    }

    public boolean isIncludeNow() {
        return includeNow;
    }

    public boolean isSelectFirstDate() {
        return selectFirstDate;
    }

    public static final class Builder {
        private int foMinMinutes;
        private int foMaxHours;
        private PickTimeBottomSheetDialog.PickTimeListener listener;
        private Calendar selected;
        private boolean edit;
        /**
         * The other builder fields default to 0, false or null, but the OK label starts at a
         * default string resource, so a caller that never calls okLabel still gives the dialog a
         * label.
         */
        private int okLabel = R.string.plan_rides_dialog_ok;
        private boolean includeNow;
        private boolean selectFirstDate;

        public Builder() {
        }

        /**
         * The builder can be reused; later setter calls do not affect instances that were already
         * built.
         */
        public PickTimeData build() {
            return new PickTimeData(this);
        }

        public Builder edit(boolean val) {
            edit = val;
            return this;
        }

        public Builder foMaxHours(int val) {
            foMaxHours = val;
            return this;
        }

        public Builder foMinMinutes(int val) {
            foMinMinutes = val;
            return this;
        }

        public Builder includeNow(boolean val) {
            includeNow = val;
            return this;
        }

        public Builder listener(PickTimeBottomSheetDialog.PickTimeListener val) {
            listener = val;
            return this;
        }

        public Builder okLabel(int val) {
            okLabel = val;
            return this;
        }

        public Builder selectFirstDate(boolean val) {
            selectFirstDate = val;
            return this;
        }

        public Builder selected(Calendar val) {
            selected = val;
            return this;
        }
    }
}
