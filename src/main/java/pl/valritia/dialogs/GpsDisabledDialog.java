/*
 * Asks the user to turn on location, offering cancel and settings buttons. The settings choice
 * dismisses the dialog and opens location services through IntentUtils.
 */
package pl.valritia.dialogs;

import android.app.Activity;
import android.content.Context;

import pl.valritia.R;
import pl.valritia.utils.IntentUtils;

public class GpsDisabledDialog extends OptionsDialog {

    /**
     * Field initializers run after super(context) returns but before confViews, so the listener
     * exists when it is registered.
     */
    private OptionsDialogListener optionsDialogListener = new OptionsDialogListener() {
        @Override
        public void onOptionLeftSelected(OptionsDialog dialog) {
        }

        @Override
        public void onOptionRightSelected(OptionsDialog dialog) {
            dismiss();
            // The context given to the constructor must be an Activity, or this cast throws
            // ClassCastException.
            IntentUtils.showLocationServices((Activity) getContext());
        }

    };


    public GpsDisabledDialog(Context context) {
        super(context);
        confViews();
    }


    private void confViews() {
        hideIcon();
        setTitle(R.string.dialog_gps_title);
        setDescription(R.string.dialog_gps_desc);
        setLeftButtonText(R.string.dialog_gps_cancel);
        setRightButtonText(R.string.dialog_gps_settings);
        setOptionsDialogListener(optionsDialogListener);


    }
}
