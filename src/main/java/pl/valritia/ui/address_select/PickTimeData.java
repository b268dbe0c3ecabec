/*
 * Holds the settings for a time-picking bottom sheet: minimum minutes, maximum hours, a
 * PickTimeBottomSheetDialog listener, the selected Calendar, an edit flag and a confirm-label
 * resource. Instances can only be made through Builder, whose setters return the builder for
 * chaining. build() copies the builder's current values through the private constructors into
 * final fields. Unset ints default to 0, references to null and edit to false, while okLabel
 * defaults to R.string.plan_rides_dialog_ok. The Calendar reference is stored as given, so a
 * caller that later changes that Calendar also changes what getSelected returns.
 */
package pl.valritia.ui.address_select;

import java.util.Calendar;

import pl.valritia.R;
import pl.valritia.dialogs.PickTimeBottomSheetDialog;

public class PickTimeData {

    private final int foMinMinutes;

    private final int foMaxHours;

    private final PickTimeBottomSheetDialog.PickTimeListener listener;

    private final Calendar selected;

    private final int okLabel;

    private final boolean edit;

    /**
     * Delegates to the field-by-field constructor. Its parameter order puts edit before okLabel,
     * which differs from the field order.
     */
    private PickTimeData(Builder builder) {
        this(builder.foMinMinutes, builder.foMaxHours, builder.listener, builder.selected, builder.edit, builder.okLabel);
    }

    private PickTimeData(int foMinMinutes, int foMaxHours, PickTimeBottomSheetDialog.PickTimeListener listener,
                         Calendar selected,
                         boolean edit,
                         int okLabel) {
        this.foMinMinutes = foMinMinutes;
        this.foMaxHours = foMaxHours;
        this.listener = listener;
        this.selected = selected;
        this.okLabel = okLabel;
        this.edit = edit;
    }

    public int getOkLabel() {
        return okLabel;
    }

    public int getFoMinMinutes() {
        return foMinMinutes;
    }

    public int getFoMaxHours() {
        return foMaxHours;
    }

    public PickTimeBottomSheetDialog.PickTimeListener getListener() {
        return listener;
    }

    public Calendar getSelected() {
        return selected;
    }

    public boolean isEdit() {
        return edit;
    }

    public static final class Builder {
        private int foMinMinutes;
        private int foMaxHours;
        private PickTimeBottomSheetDialog.PickTimeListener listener;
        private Calendar selected;
        private boolean edit;
        /**
         * Default label, so callers that never call okLabel(...) still get a valid resource id.
         */
        private int okLabel = R.string.plan_rides_dialog_ok;

        public Builder foMinMinutes(int foMinMinutes) {
            this.foMinMinutes = foMinMinutes;
            return this;
        }

        public Builder foMaxHours(int foMaxHours) {
            this.foMaxHours = foMaxHours;
            return this;
        }

        public Builder listener(PickTimeBottomSheetDialog.PickTimeListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder selected(Calendar selected) {
            this.selected = selected;
            return this;
        }

        public Builder edit(boolean edit) {
            this.edit = edit;
            return this;
        }

        public Builder okLabel(int okLabel) {
            this.okLabel = okLabel;
            return this;
        }

        /**
         * Each call makes a new instance from the builder's values at that moment, so one builder
         * can produce several independent instances.
         */
        public PickTimeData build() {
            return new PickTimeData(this);
        }
    }
}
