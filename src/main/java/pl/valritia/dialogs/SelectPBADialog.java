/*
 * Turns an OptionsDialog into a yes/no question about a promotion code: only the description is
 * shown, with its own accessibility text, and both buttons get labels.
 */
package pl.valritia.dialogs;

import android.content.Context;

import androidx.annotation.NonNull;

import pl.valritia.R;

public class SelectPBADialog extends OptionsDialog {
    public SelectPBADialog(@NonNull Context ctx) {
        super(ctx);
        setDescription(R.string.promotion_code_dialog_pba);
        setContentDescription(getContext().getString(R.string.accessability_promotion_code_dialog_pba));
        hideTitle();
        hideIcon();
        setLeftButtonText(R.string.promotion_code_dialog_pba_no);
        setRightButtonText(R.string.promotion_code_dialog_pba_yes);
    }
}
