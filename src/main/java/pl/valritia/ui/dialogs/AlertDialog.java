/*
 * Shows a full-screen, non-cancelable confirmation dialog whose title, description, icon and two
 * button labels come from resource IDs gathered by a Builder. build() passes the Builder to the
 * public constructor, which unpacks it into the private one. The private constructor inflates the
 * layout and sets or hides each view at once, so the content is fixed before show(). onCreate
 * blocks back presses and outside taps and wires the close, cancel and ok views; each click calls
 * the optional DialogListener and then dismisses. onAttachedToWindow then stretches the window to
 * fill the screen over a transparent background.
 */
package pl.valritia.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Objects;

import pl.valritia.R;
import pl.valritia.databinding.DialogExitBinding;

public class AlertDialog extends Dialog {

    private final DialogExitBinding binding;
    private final DialogListener listener;

    /**
     * Every argument except context and listener is a nullable resource ID. A null title or
     * description hides its text view, and a null icon hides the image.
     */
    private AlertDialog(Context context,
                        DialogListener listener,
                        Integer title,
                        Integer desc,
                        Integer icon,
                        Integer okLabel,
                        Integer cancelLabel,
                        Integer iconWidth,
                        Integer iconHeight) {
        super(context, R.style.InfoDialogTheme);
        // The no-title feature has to be requested before setContentView, which is why it comes
        // straight after super and ahead of inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogExitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        this.listener = listener;
        // Runs after the binding is inflated because handleIcon writes into its image view.
        handleIcon(icon, iconWidth, iconHeight);

        if (title != null) {
            binding.dialogFullscreenTvTitle.setText(title);
        } else {
            binding.dialogFullscreenTvTitle.setVisibility(View.GONE);
        }
        if (desc != null) {
            binding.dialogFullscreenTvDesc.setText(desc);
        } else {
            binding.dialogFullscreenTvDesc.setVisibility(View.GONE);
        }
        // Unlike title and description, a null label leaves the button visible with whatever text
        // the layout gives it.
        if (okLabel != null) {
            binding.dialogExitOkLabel.setText(okLabel);
        }
        if (cancelLabel != null) {
            binding.dialogExitCancelLabel.setText(cancelLabel);
        }
    }

    /**
     * onOkCLicked comes from the ok button, while onCancelCLicked comes from either the close icon
     * or the cancel button. Both fire before the dialog dismisses itself.
     */
    public interface DialogListener {
        void onOkCLicked();

        void onCancelCLicked();
    }

    /**
     * Each setter only stores its value and returns this, so unset fields stay null and fall back
     * to hidden views or the layout's default labels. build() works with nothing but a context.
     */
    @SuppressWarnings("unused")
    public static final class Builder {
        private Integer icon;
        private Integer title;
        private Integer desc;
        private DialogListener listener;
        private Context context;
        private Integer cancelLabel;
        private Integer okLabel;
        private Integer iconWidth;
        private Integer iconHeight;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder icon(Integer val) {
            icon = val;
            return this;
        }

        /**
         * Both values are dimension resource IDs, not pixels, and both must be set. If either is
         * null the icon keeps its layout size.
         */
        public Builder iconSize(Integer width, Integer height) {
            iconWidth = width;
            iconHeight = height;
            return this;
        }

        public Builder cancelLabel(Integer val) {
            cancelLabel = val;
            return this;
        }

        public Builder title(Integer val) {
            title = val;
            return this;
        }

        public Builder desc(Integer val) {
            desc = val;
            return this;
        }

        public Builder listener(DialogListener val) {
            listener = val;
            return this;
        }


        public Builder okLabel(Integer val) {
            okLabel = val;
            return this;
        }

        public AlertDialog build() {
            return new AlertDialog(this);
        }
    }

    /**
     * Each dimension ID is turned into pixels with getDimensionPixelSize and written into the
     * image's existing layout params. The cast needs the image to sit directly in a
     * ConstraintLayout, or it throws ClassCastException.
     */
    private void handleIcon(Integer icon, Integer iconWidth, Integer iconHeight) {
        if (icon != null) {
            binding.dialogFullscreenIvAdditionalIcon.setImageResource(icon);
            if (iconWidth != null && iconHeight != null) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.dialogFullscreenIvAdditionalIcon.getLayoutParams();
                params.width = getContext().getResources().getDimensionPixelSize(iconWidth);
                params.height = getContext().getResources().getDimensionPixelSize(iconHeight);
            }

        } else {
            binding.dialogFullscreenIvAdditionalIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by the close icon and the cancel button; the listener runs before dismiss().
     */
    private void onCloseClicked() {
        if (listener != null) {
            listener.onCancelCLicked();
        }
        dismiss();
    }

    private void onSubmitCLicked() {
        if (listener != null) {
            listener.onOkCLicked();
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With cancelable off, back presses and outside taps do nothing, so the three bound views
        // are the only way out.
        super.setCancelable(false);
        // Click listeners are attached here, when the dialog is first created on show, not in the
        // constructor.
        bindView();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The window exists once attached, and requireNonNull turns an unexpected null into an
        // immediate exception. A transparent background plus MATCH_PARENT on both axes overrides
        // the theme's window size so the layout covers the screen.
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        Objects.requireNonNull(getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public AlertDialog(Builder builder) {
        this(builder.context,
                builder.listener,
                builder.title,
                builder.desc,
                builder.icon,
                builder.okLabel,
                builder.cancelLabel,
                builder.iconWidth,
                builder.iconHeight);

    }

    private void bindView() {
        binding.dialogExitIvClose.setOnClickListener(view -> onCloseClicked());
        binding.dialogExitBtnCancel.setOnClickListener(view -> onCloseClicked());
        binding.dialogExitBtnOk.setOnClickListener(view -> onSubmitCLicked());
    }
}
