/*
 * Shows the dialog_popup layout in an alert dialog theme with no title bar, binds its views with
 * ButterKnife and makes the window background transparent once attached.
 */
package pl.valritia.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import butterknife.ButterKnife;

import java.util.Objects;

import pl.valritia.R;

public class PopupInfoDialog extends Dialog {

    public PopupInfoDialog(Context context, String title, String description, int imageId) {
        super(context, R.style.Theme_AppCompat_Dialog_Alert);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_popup);
        ButterKnife.bind(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cleared once the window is attached so only the layout's own drawing shows;
        // requireNonNull throws if there is no window.
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
    }


}
