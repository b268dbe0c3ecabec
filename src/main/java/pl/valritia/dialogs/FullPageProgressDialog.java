/*
 * A non-cancelable, titleless progress dialog whose content comes from a layout resource. Its
 * window background is made transparent once attached, so only the layout's own drawing shows.
 */
package pl.valritia.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import java.util.Objects;

import pl.valritia.R;

public class FullPageProgressDialog extends Dialog {

    public FullPageProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as the platform requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setCancelable(false);
        setContentView(R.layout.dialog_full_page_progress);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
    }

}
