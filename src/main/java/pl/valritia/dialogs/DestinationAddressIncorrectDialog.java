/*
 * Preset OptionsDialog reporting an incorrect destination address: resource title and description,
 * no icon or left button, and a single right button with the OK text.
 */
package pl.valritia.dialogs;

import android.content.Context;

import pl.valritia.R;

public class DestinationAddressIncorrectDialog extends OptionsDialog {

     public DestinationAddressIncorrectDialog(Context context) {
        super(context);
        setTitle(R.string.destinaion_address_error_title);
        setDescription(R.string.destinaion_address_error_desc);
        hideIcon();
        hideLeftButton();
        setRightButtonText(R.string.destinaion_address_ok);
    }
}
