/*
 * Shows a full-screen, non-cancellable dialog asking the user to choose a private or business
 * account type. Each of the two buttons calls the matching listener method and then dismisses, and
 * these are the only ways to close it.
 */
package pl.valritia.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import java.util.Objects;

import pl.valritia.R;
import pl.valritia.databinding.DialogSelectUsertypeBinding;

public class SelectUserTypeDialog extends Dialog {

    public SelectUserTypeDialog(Context context, ButtonListener buttonListener) {
        super(context, R.style.InfoDialogTheme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);

        DialogSelectUsertypeBinding binding = DialogSelectUsertypeBinding.inflate(
                getLayoutInflater());

        // buttonListener is not null-checked, so callers must supply one.
        binding.dialogSelectUsertypePrivate.setOnClickListener(view -> {
            buttonListener.onPrivateClicked();
            dismiss();
        });
        binding.dialogSelectUsertypeBusiness.setOnClickListener(view -> {
            buttonListener.onBusinessClicked();
            dismiss();
        });

        setContentView(binding.getRoot());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Transparent background and MATCH_PARENT size let the layout draw its own frame over the
        // whole screen.
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        Objects.requireNonNull(getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public interface ButtonListener {
        void onPrivateClicked();

        void onBusinessClicked();
    }
}
