/*
 * Shows one message in a full-screen dialog with the alert theme, closed by its close button.
 * Unlike the others it stays cancelable, so back press and outside touches also close it.
 */
package pl.valritia.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import java.util.Objects;

import pl.valritia.R;
import pl.valritia.databinding.DialogZoneExplanationBinding;

public class ZoneExplanationDialog extends Dialog {

    private final DialogZoneExplanationBinding binding;
    private TextView tvMessage;

    public ZoneExplanationDialog(Context context, String message) {
        super(context, R.style.Theme_AppCompat_Dialog_Alert);
        // Placed before setContentView, because window features cannot be requested once content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogZoneExplanationBinding.inflate(
                getLayoutInflater());
        // Assigns tvMessage, so it must run before the message is set below.
        bindView();
        setContentView(binding.getRoot());
        Objects.requireNonNull(getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tvMessage.setText(message);
    }

    private void onCloseClicked() {
        // Uses cancel rather than dismiss, so any cancel listener runs before the dialog is
        // dismissed, just as for back press.
        cancel();
    }

    private void bindView() {
        tvMessage = binding.dialogZoneExplanationTvMessage;
        binding.dialogZoneExplanationIbtnClose.setOnClickListener(view -> onCloseClicked());
    }
}
