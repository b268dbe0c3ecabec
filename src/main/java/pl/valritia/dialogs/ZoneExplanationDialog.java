/*
 * Shows a full-screen dialog with a single message and a close button, and the constructor sets
 * everything up. The close button calls cancel, so, unlike dismiss, it also notifies any cancel
 * listener.
 */
package pl.valritia.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Objects;

import pl.valritia.R;

public class ZoneExplanationDialog extends Dialog {

    @BindView(R.id.dialogZoneExplanation_tvMessage)
    TextView tvMessage;

    public ZoneExplanationDialog(@NonNull Context ctx, String message) {
        super(ctx, R.style.Theme_AppCompat_Dialog_Alert);
        // Title removal has to come before setContentView, and binding after it, because binding
        // needs the inflated views before tvMessage can be filled.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_zone_explanation);
        Objects.requireNonNull(getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);
        tvMessage.setText(message);
    }

    @OnClick(R.id.dialogZoneExplanation_ibtnClose)
    void onCloseClicked() {
        cancel();
    }

}
