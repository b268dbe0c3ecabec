/*
 * Configures OptionsDialog as a plain message with only a right-hand OK button: no icon, no title,
 * no left button, and the description taken from the car-class string.
 */
package pl.valritia.dialogs;

import android.content.Context;

import pl.valritia.R;

public class CannotChangeCarClassDialog extends OptionsDialog {

    public CannotChangeCarClassDialog(Context context) {
        super(context);
        hideIcon();
        hideTitle();
        setDescription(getResources().getString(R.string.cannot_change_car_class));
        hideLeftButton();
        setRightButtonText(R.string.cannot_change_car_class_ok);
    }
}
