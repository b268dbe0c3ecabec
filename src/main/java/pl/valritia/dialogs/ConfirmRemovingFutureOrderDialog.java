/*
 * Confirmation that cannot be cancelled for deleting a future order, with a text description, no
 * title or icon, and cancel and OK buttons.
 */
package pl.valritia.dialogs;

import android.content.Context;

import pl.valritia.R;

public class ConfirmRemovingFutureOrderDialog extends OptionsDialog {

    public ConfirmRemovingFutureOrderDialog(Context context) {
        super(context);
        hideTitle();
        setDescription(R.string.dialog_fo_delete_desc);
        hideIcon();
        setLeftButtonText(R.string.dialog_fo_delete_cancel);
        setRightButtonText(R.string.dialog_fo_delete_ok);
        setCancelable(false);
    }

    /**
     * Replaces the base handling: the right button is disabled against repeat taps, and the
     * listener receives this dialog in a posted call. Nothing here dismisses the dialog, so
     * closing it is left to the listener.
     */
    @Override
    protected void onOptionRightSelected() {
        getRightBtn().setEnabled(false);
        post(() -> {
            if (mOptionsDialogListener != null) {
                mOptionsDialogListener.onOptionRightSelected(this);
            }
        });
    }

}
