/*
 * Shows a dialog in the InfoDialogTheme style that the user cannot cancel, with a single title
 * line. The layout is inflated in onCreate. Once the dialog is attached, its window background is
 * made transparent so that only the layout's own drawing shows.
 */
package pl.valritia.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;

import java.util.Objects;

import pl.valritia.R;
import pl.valritia.databinding.DialogFullscreenProgressBinding;

public class FullScreenProgressDialog extends Dialog {

    /**
     * String resource id, not text; it is passed to the setText(int) overload.
     */
    private final int title;

    public FullScreenProgressDialog(@NonNull Context context, int title) {
        super(context, R.style.InfoDialogTheme);

        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancel turned off, back presses and outside touches do not close the dialog, so the
        // caller must dismiss it.
        super.setCancelable(false);

        DialogFullscreenProgressBinding dialogBinding = DialogFullscreenProgressBinding.inflate(getLayoutInflater());
        setContentView(dialogBinding.getRoot());

        dialogBinding.dialogFullscreenProgressTvTitle.setText(title);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
    }
}
