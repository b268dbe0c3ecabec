/*
 * Builds a modal dialog from resource ids collected by a fluent Builder, showing a title, a
 * description, an OK button with an optional icon and an optional cancel button. The private
 * constructor inflates the layout, binds the views and applies each non-null builder value, so
 * unset values keep the layout's own defaults. OK, cancel and the close icon each notify the
 * optional listener and then dismiss. Back press and outside touches do not cancel it, and once
 * attached its window fills the screen over a transparent background.
 */
package pl.valritia.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import java.util.Objects;

import pl.valritia.R;
import pl.valritia.databinding.DialogRateBinding;
import pl.valritia.ui.views.Button;

public class RateDialog extends Dialog {

    private final DialogRateBinding binding;
    /**
     * Optional; when null, every button only dismisses the dialog.
     */
    private DialogListener dialogListener;

    private TextView tvTitle;
    private TextView tvDesc;
    private Button okButton;
    private Button cancelButton;

    /**
     * Shared by the cancel button and the close icon, so both report onCancelClicked before
     * closing.
     */
    private void onCancelClicked() {
        if (dialogListener != null) {
            dialogListener.onCancelClicked();
        }
        dismiss();
    }

    private void onOkClicked() {
        if (dialogListener != null) {
            dialogListener.onOkClicked();
        }
        dismiss();
    }

    private RateDialog(Builder builder) {
        super(builder.context, R.style.InfoDialogTheme);
        // Must come before setContentView, because window features cannot be requested once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogRateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs before the builder values are applied, since it assigns the view fields they are
        // written to.
        bindView();
        if (builder.title != null) {
            tvTitle.setText(builder.title);
        }
        if (builder.desc != null) {
            tvDesc.setText(builder.desc);
        }
        if (builder.okLabel != null) {
            okButton.setText(builder.okLabel);
        }
        if (builder.buttonIcon != null) {
            okButton.setButtonIcon(builder.buttonIcon);
        }
        // A null cancel label hides the cancel button, so a builder given only title and okLabel
        // shows one button plus the close icon.
        if (builder.cancelLabel != null) {
            cancelButton.setText(builder.cancelLabel);
        } else {
            cancelButton.setVisibility(View.GONE);
        }
        dialogListener = builder.listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With this set, back press and outside touches are ignored, so only the three bound views
        // close the dialog.
        super.setCancelable(false);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The window exists by this point; the transparent background and MATCH_PARENT size let
        // the inflated layout draw its own frame over the whole screen.
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        Objects.requireNonNull(getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void bindView() {
        tvTitle = binding.dialogRateTvTitle;
        tvDesc = binding.dialogRateTvDesc;
        okButton = binding.dialogRateBtnOk;
        cancelButton = binding.dialogRateBtnCancel;
        binding.dialogRateBtnCancel.setOnClickListener(view -> onCancelClicked());
        binding.dialogRateIvClose.setOnClickListener(view -> onCancelClicked());
        binding.dialogRateBtnOk.setOnClickListener(view -> onOkClicked());
    }

    public interface DialogListener {
        void onOkClicked();

        void onCancelClicked();
    }

    /**
     * Fields are boxed Integers so that null means "not set"; each holds a resource id later
     * passed to setText or setButtonIcon. Each build call creates a new dialog from the current
     * values.
     */
    public static final class Builder {
        private DialogListener listener;
        private Context context;
        private Integer buttonIcon;
        private Integer title;
        private Integer desc;
        private Integer okLabel;
        private Integer cancelLabel;

        public Builder(Context context) {
            this.context = context;
        }

        public RateDialog build() {
            return new RateDialog(this);
        }

        public Builder buttonIcon(Integer icon) {
            buttonIcon = icon;
            return this;
        }

        public Builder cancelLabel(Integer label) {
            cancelLabel = label;
            return this;
        }

        public Builder desc(Integer desc) {
            this.desc = desc;
            return this;
        }

        public Builder listener(DialogListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder okLabel(Integer okLabel) {
            this.okLabel = okLabel;
            return this;
        }

        public Builder title(Integer title) {
            this.title = title;
            return this;
        }
    }
}
