/*
 * Shows a full-screen dialog that the user cannot cancel, with a single title taken from a string
 * resource id given to the constructor. onCreate inflates and binds the layout and then sets the
 * text; onAttachedToWindow makes the window transparent and full size. Nothing here dismisses it,
 * so the caller must.
 */
package pl.valritia.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Objects;

import pl.valritia.R;

public class FullScreenProgressDialog extends Dialog {

    @BindView(R.id.dialog_fullscreenProgress_tvTitle)
    TextView tvTitle;

    /**
     * A string resource id, not text. It goes to setText(int), so it must name an existing string.
     */
    private int title;

    public FullScreenProgressDialog(Context context, int title) {
        super(context, R.style.InfoDialogTheme);
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setCancelable(false);
        setContentView(R.layout.dialog_fullscreen_progress);
        ButterKnife.bind(this);
        tvTitle.setText(title);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        Objects.requireNonNull(getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
