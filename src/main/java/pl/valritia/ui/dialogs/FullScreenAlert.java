/*
 * Builds and shows a full-screen alert with an optional icon, title, description, confirm button,
 * cancel button and close icon, all set from a Builder. The Builder only collects values; build()
 * passes them through the public constructor into the private one, which inflates the layout,
 * binds the views and applies every option at once, so the dialog is fully configured before
 * show(). The close icon and cancel button report onCancelCLicked, the confirm button reports
 * onOkCLicked, and each then dismisses the dialog. onAttachedToWindow makes the window transparent
 * and screen-sized, so only the layout draws the visible content.
 */
package pl.valritia.ui.dialogs;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;

import java.util.Objects;

import pl.valritia.R;
import pl.valritia.databinding.DialogFullScreenAlertBinding;
import pl.valritia.utils.TextUtils;

public class FullScreenAlert extends AppCompatDialog {

    private ImageView ivIcon;
    private TextView tvTitle;
    private TextView tvDesc;
    private TextView tvOkLabel;
    private TextView tvCancelLabel;
    private View btnCancel;
    /**
     * May be null; every click handler checks it before calling, and the dialog is dismissed
     * either way.
     */
    private DialogListener listener;
    private View closeIcon;
    private DialogFullScreenAlertBinding binding;

    /**
     * Sets both the gravity within the parent and the text gravity, but only when the view sits in
     * a LinearLayout; with any other parent nothing changes here. A gravity of 0, the Builder
     * default, means no gravity.
     */
    private void setGravity(TextView tv, int descGravity) {
        if (tv.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) tv.getLayoutParams()).gravity = descGravity;
            tv.setGravity(descGravity);
        }
    }


    /**
     * Icon, size and padding are resource ids, not pixels: padding and both dimensions are
     * converted with getDimensionPixelSize. Without an icon the image view is hidden and the other
     * arguments are ignored. Width and height only apply as a pair; if either is null the layout's
     * own size stays.
     */
    private void handleIcon(@Nullable Integer icon, @Nullable Integer iconWidth, @Nullable Integer iconHeight, @Nullable Integer padding) {
        if (icon != null) {
            ivIcon.setImageResource(icon);
            if (padding != null) {
                int pad = getContext().getResources().getDimensionPixelSize(padding);
                ivIcon.setPadding(pad, pad, pad, pad);
            }
            if (iconWidth != null && iconHeight != null) {
                // The cast requires the icon's parent to be a ConstraintLayout; moving the icon
                // into another parent type would throw ClassCastException here.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivIcon.getLayoutParams();
                layoutParams.width = getContext().getResources().getDimensionPixelSize(iconWidth);
                layoutParams.height = getContext().getResources().getDimensionPixelSize(iconHeight);
            }
        } else {
            ivIcon.setVisibility(View.GONE);
        }
    }

    private FullScreenAlert(Context context,
                            DialogListener listener,
                            @Nullable Integer title,
                            @Nullable Integer desc,
                            @Nullable Integer icon,
                            @Nullable Integer okLabel,
                            @Nullable Integer cancelLabel,
                            @Nullable Integer iconWidth,
                            @Nullable Integer iconHeight,
                            @Nullable String descS,
                            int titleGravity,
                            int descGravity,
                            boolean showClose,
                            @Nullable Integer iconPadding,
                            @Nullable Spanned descSpanned,
                            boolean cancelable) {
        super(context, R.style.InfoDialogTheme);
        // Requested before setContentView, because the platform requires window features to be set
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With false, the back key no longer cancels the dialog; a cancel made this way never
        // reaches the listener, which only the buttons call.
        super.setCancelable(cancelable);
        binding = DialogFullScreenAlertBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.listener = listener;
        // Must run before every option below, because they all use the view fields it fills.
        bindView();

        handleIcon(icon, iconWidth, iconHeight, iconPadding);

        setGravity(tvTitle, titleGravity);

        // The text gravity is set again here, so the title follows titleGravity even when
        // setGravity skipped it for a non-LinearLayout parent.
        if (title != null) {
            tvTitle.setGravity(titleGravity);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        setGravity(tvDesc, descGravity);

        // Description sources are tried in a fixed order: an HTML string that passes the isEmpty
        // check, then a Spanned, then a string resource parsed as HTML. For example,
        // desc("<b>Hi</b>") plus a resource id shows a bold Hi and ignores the resource. When none
        // is set, the view is hidden.
        if (!TextUtils.isEmpty(descS)) {
            tvDesc.setText(HtmlCompat.fromHtml(descS, HtmlCompat.FROM_HTML_MODE_LEGACY));
        } else if (descSpanned != null) {
            tvDesc.setText(descSpanned);
        } else if (desc != null) {
            tvDesc.setText(HtmlCompat.fromHtml(getContext().getString(desc), HtmlCompat.FROM_HTML_MODE_LEGACY));
        } else {
            tvDesc.setVisibility(View.GONE);
        }
        // Lets links inside the parsed HTML respond to taps; it is set even when the description
        // is hidden.
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());

        // Without an ok label the layout's own text stays; the confirm button is never hidden.
        if (okLabel != null) {
            tvOkLabel.setText(okLabel);
        }
        // A null cancel label hides both the label and its button, so the close icon, if shown, is
        // the only way left to reach onCancelCLicked.
        if (cancelLabel != null) {
            tvCancelLabel.setText(cancelLabel);
        } else {
            tvCancelLabel.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
        }

        if (!showClose) {
            closeIcon.setVisibility(View.GONE);
        }

    }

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
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applied once the dialog is attached, when getWindow() is expected to be non-null;
        // requireNonNull throws if it is not.
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        Objects.requireNonNull(getWindow()).setLayout(MATCH_PARENT, MATCH_PARENT);
    }

    public FullScreenAlert(Builder builder) {
        this(builder.context,
                builder.listener,
                builder.title,
                builder.desc,
                builder.icon,
                builder.okLabel,
                builder.cancelLabel,
                builder.iconWidth,
                builder.iconHeight,
                builder.descS,
                builder.titleGravity,
                builder.descGravity,
                builder.closeIconVisible,
                builder.iconPadding,
                builder.descSpanned,
                builder.cancelable);
    }

    private void bindView() {
        ivIcon = binding.dialogFullscreenalertIvIcon;
        tvTitle = binding.dialogFullscreenalertTvTitle;
        tvDesc = binding.dialogFullscreenlertTvDesc;
        tvOkLabel = binding.dialogFullscreenalertOkLabel;
        tvCancelLabel = binding.dialogFullscreenalertCancelLabel;
        btnCancel = binding.dialogFullscreenalertBtnCancel;
        closeIcon = binding.dialogFullscreenalertIvClose;
        // The close icon and the cancel button share one handler, so the listener cannot tell them
        // apart.
        binding.dialogFullscreenalertIvClose.setOnClickListener(view -> onCloseClicked());
        binding.dialogFullscreenalertBtnCancel.setOnClickListener(view -> onCloseClicked());
        binding.dialogFullscreenalertBtnOk.setOnClickListener(view -> onSubmitCLicked());
    }

    /**
     * Collects options through chained setters, with no checks until build(). Unset Integer
     * options stay null, which the dialog treats as absent. Both gravities default to 0, and the
     * close icon and cancelability default to true.
     */
    public static final class Builder {
        private DialogListener listener;
        private Context context;
        private Integer title;
        private Integer iconWidth;
        private Integer iconHeight;
        private Integer desc;
        private Integer okLabel;
        private Integer cancelLabel;
        private String descS;
        private Integer icon;
        private int titleGravity = 0;
        private int descGravity = 0;
        private boolean closeIconVisible = true;
        private Integer iconPadding;
        private Spanned descSpanned;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(@Nullable Integer title) {
            this.title = title;
            return this;
        }

        /**
         * Both values are dimension resource ids and must be non-null for the size to take effect.
         */
        public Builder iconSize(@Nullable Integer w, @Nullable Integer h) {
            this.iconWidth = w;
            this.iconHeight = h;
            return this;
        }


        public Builder titleGravity(int gravity) {
            titleGravity = gravity;
            return this;
        }

        public Builder iconPadding(Integer padding) {
            this.iconPadding = padding;
            return this;
        }

        public Builder descGravity(int gravity) {
            descGravity = gravity;
            return this;
        }

        public Builder icon(Integer icon) {
            this.icon = icon;
            return this;
        }

        public Builder desc(@Nullable Integer desc) {
            this.desc = desc;
            return this;
        }

        public Builder okLabel(@Nullable Integer okLabel) {
            this.okLabel = okLabel;
            return this;
        }

        public Builder cancelLabel(@Nullable Integer cancelLabel) {
            this.cancelLabel = cancelLabel;
            return this;
        }

        public Builder listener(@Nullable DialogListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The three desc overloads fill separate fields, so several can be set at once and the
         * dialog picks one by its fixed order. A bare null literal is ambiguous between them and
         * does not compile.
         */
        public Builder desc(@Nullable String s) {
            this.descS = s;
            return this;
        }

        public Builder desc(@Nullable Spanned s) {
            this.descSpanned = s;
            return this;
        }

        public Builder closeIconVisible(boolean show) {
            this.closeIconVisible = show;
            return this;
        }

        /**
         * Each call creates a new dialog from the builder's current values.
         */
        public FullScreenAlert build() {
            return new FullScreenAlert(this);
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }
    }

    /**
     * Both methods are abstract, so a listener must implement both even if it only uses one.
     */
    public interface DialogListener {
        void onOkCLicked();

        void onCancelCLicked();
    }
}
