/*
 * Builds a general-purpose, non-cancelable dialog whose title, description, extended HTML text,
 * icon, close view and buttons are each set or hidden from values gathered by a Builder. The
 * constructor inflates the layout and caches the views in bindView, which also attaches their
 * click listeners. Only then does it store the Completable actions and fill the views. A yes or no
 * click runs the matching Completable and dismisses only when it completes; on error the dialog
 * stays open, logs the error and can show a toast. A button with no action simply dismisses.
 */
package pl.valritia.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import io.reactivex.Completable;

import pl.valritia.R;
import pl.valritia.databinding.DialogBaseBinding;
import pl.valritia.ui.views.ProgressButton;
import pl.valritia.utils.ToastUtils;

import timber.log.Timber;

public class DialogView extends Dialog {

    private TextView tvTitle;
    private TextView tvDesc;
    private ProgressButton yesButton;
    private TextView yesButtonStyle1;
    private TextView tvExtendedDesc;
    private View close;
    private ProgressButton noButton;

    /**
     * Each click subscribes to these again; null means the button only dismisses.
     */
    private Completable onYesClicked;
    private Completable onNoClicked;
    private boolean showErrorInToast;
    private final DialogBaseBinding binding;

    private void onYesClicked() {
        if (onYesClicked != null) {
            runButtonAction(yesButton, onYesClicked);
        } else {
            dismiss();
        }
    }

    /**
     * The style-1 yes button is a plain TextView, so its action runs without a progress indicator,
     * with the same success and error handling as runButtonAction.
     */
    private void onYesStyle1Clicked() {
        if (onYesClicked != null) {
            onYesClicked.subscribe(() -> dismiss(),
                    throwable -> {
                Timber.e(throwable);
                if (showErrorInToast) {
                    ToastUtils.showToastFromException(throwable);
                }
            });
        } else {
            dismiss();
        }
    }

    private void onCloseClicked() {
        dismiss();
    }

    private void onNoClicked() {
        if (onNoClicked != null) {
            runButtonAction(noButton, onNoClicked);
        } else {
            dismiss();
        }
    }

    /**
     * showProgress runs when subscribed, then the action runs. doFinally hides progress on both
     * success and error, and dismiss happens only on success. No scheduler is applied, so
     * showProgress runs on the clicking thread and the rest on whatever thread the action finishes
     * on.
     */
    private void runButtonAction(final ProgressButton button, Completable action) {
        Completable.fromAction(button::showProgress)
                .andThen(action)
                .doFinally(() -> button.hideProgress())
                .subscribe(() -> dismiss(),
                        throwable -> {
                            Timber.e(throwable);
                            if (showErrorInToast) {
                                ToastUtils.showToastFromException(throwable);
                            }
                        });
    }


    /**
     * Where a text exists in two forms, the constructor picks one by a fixed rule. A non-empty
     * desc string beats the description resource, while a title resource beats the titleFormat
     * string.
     */
    private DialogView(Context context, String desc, Integer description, String titleFormat, Integer title,
                       Integer yesButtonLabel, Integer noButtonLabel, Completable onYesClicked, Completable onNoClicked,
                       Integer icon, boolean showErrorInToast, int buttonStyle, Integer titleSize, boolean showClose,
                       String extendedDesc, boolean centerTitle) {
        super(context, R.style.InfoDialogTheme);
        // A clear window background leaves only the inflated layout's own background visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = DialogBaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run before the text setup below, because it assigns tvTitle, tvDesc and the other
        // view fields those calls use.
        bindView();

        this.onYesClicked = onYesClicked;
        this.onNoClicked = onNoClicked;
        this.showErrorInToast = showErrorInToast;

        // For example, a desc of "" or null falls back to the description resource, and if that is
        // also null the view is hidden.
        if (!TextUtils.isEmpty(desc)) {
            tvDesc.setText(desc);
        } else {
            setTextOrHide(tvDesc, description, null);
        }

        handleExtendedDesc(extendedDesc);

        // titleSize applies only to the resource path. If both titles are null the title view is
        // hidden.
        if (title != null) {
            setTextOrHide(tvTitle, title, titleSize);
        } else {
            setTextOrHide(tvTitle, titleFormat);
        }

        if (centerTitle) {
            tvTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        handleButtons(yesButtonLabel, noButtonLabel, buttonStyle);
        if (icon != null) {
            binding.dialogImage.setImageResource(icon);
        } else {
            binding.dialogImage.setVisibility(View.GONE);
        }

        if (showClose) {
            close.setVisibility(View.VISIBLE);
        } else {
            close.setVisibility(View.GONE);
        }
    }

    private void handleExtendedDesc(String text) {
        if (!TextUtils.isEmpty(text)) {
            // The text is parsed as HTML, so tags render as styling rather than showing literally.
            Spanned desc = Html.fromHtml(text);
            tvExtendedDesc.setText(desc);
        } else {
            tvExtendedDesc.setVisibility(View.GONE);
        }
    }

    /**
     * buttonStyle 0 uses both ProgressButtons, each hidden when its label is null. Any other value
     * hides both and shows the style-1 yes TextView only when a yes label exists, so the no action
     * is unreachable in that style.
     */
    private void handleButtons(Integer yesButtonLabel, Integer noButtonLabel, int buttonStyle) {
        if (buttonStyle == 0) {
            setTextOrHide(yesButton, yesButtonLabel);
            setTextOrHide(noButton, noButtonLabel);
        } else {
            yesButton.setVisibility(View.GONE);
            noButton.setVisibility(View.GONE);
            if (yesButtonLabel != null) {
                yesButtonStyle1.setText(yesButtonLabel);
                yesButtonStyle1.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setTextOrHide(ProgressButton view, Integer label) {
        if (label != null) {
            view.setText(label);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * titleSize is a dimension resource converted to pixels, hence COMPLEX_UNIT_PX, which avoids
     * scaling it a second time. The size is applied even when the view ends up hidden.
     */
    private void setTextOrHide(TextView view, Integer label, Integer titleSize) {
        if (titleSize != null) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(titleSize));
        }
        if (label != null) {
            view.setText(label);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private void setTextOrHide(TextView view, String label) {
        if (label != null) {
            view.setText(label);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Safe to call after build(), since the views are already bound in the constructor.
     */
    public void centerDescription() {
        tvDesc.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps do nothing, so only the buttons and the optional close
        // view end the dialog.
        super.setCancelable(false);
    }

    @SuppressWarnings("unused")
    public static final class Builder {
        private Context context;
        private Integer yesButtonLabel;
        private Integer noButtonLabel;
        private Completable onYesClicked;
        private Completable onNoClicked;
        private Integer icon;
        private Integer title;
        private Integer description;
        private String desc;
        private String titleFormat;
        private boolean showErrorInToast;
        private int buttonStyle = 0;
        private Integer titleSize;
        private boolean showClose;
        private String extendedDesc;
        private boolean centerTitle;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Takes a dimension resource ID, not a pixel or sp value.
         */
        public Builder titleSize(int val) {
            titleSize = val;
            return this;
        }

        public Builder yesButtonLabel(Integer val) {
            yesButtonLabel = val;
            return this;
        }

        public Builder noButtonLabel(Integer val) {
            noButtonLabel = val;
            return this;
        }

        public Builder onYesClicked(Completable val) {
            onYesClicked = val;
            return this;
        }

        public Builder onNoClicked(Completable val) {
            onNoClicked = val;
            return this;
        }

        public Builder icon(Integer val) {
            icon = val;
            return this;
        }

        public Builder title(Integer val) {
            title = val;
            return this;
        }

        /**
         * Stored as titleFormat but shown as-is and never formatted. It is used only when no title
         * resource is set.
         */
        public Builder title(String val) {
            titleFormat = val;
            return this;
        }

        public Builder description(Integer val) {
            description = val;
            return this;
        }

        /**
         * Used only when non-empty; otherwise the description resource applies.
         */
        public Builder description(String val) {
            desc = val;
            return this;
        }

        public Builder extendedDesc(String val) {
            extendedDesc = val;
            return this;
        }

        public Builder buttonStyle(int val) {
            buttonStyle = val;
            return this;
        }

        public Builder centerTitle(boolean val) {
            centerTitle = val;
            return this;
        }

        public Builder showErrorInToast(boolean val) {
            showErrorInToast = val;
            return this;
        }

        public Builder showClose(boolean val) {
            showClose = val;
            return this;
        }

        public DialogView build() {
            return new DialogView(this);
        }

    }

    private DialogView(Builder builder) {
        this(builder.context, builder.desc, builder.description, builder.titleFormat, builder.title,
                builder.yesButtonLabel, builder.noButtonLabel, builder.onYesClicked, builder.onNoClicked,
                builder.icon, builder.showErrorInToast, builder.buttonStyle, builder.titleSize, builder.showClose,
                builder.extendedDesc, builder.centerTitle);
    }

    /**
     * Assigns every cached view field and routes each clickable view to its handler.
     */
    private void bindView() {
        tvTitle = binding.dialogTitle;
        tvDesc = binding.dialogDesc;
        yesButton = binding.dialogYes;
        noButton = binding.dialogNo;
        yesButtonStyle1 = binding.dialogYesStyle1;
        tvExtendedDesc = binding.dialogDescExtended;
        close = binding.dialogClose;
        binding.dialogYes.setOnClickListener(view -> onYesClicked());
        binding.dialogYesStyle1.setOnClickListener(view -> onYesStyle1Clicked());
        binding.dialogClose.setOnClickListener(view -> onCloseClicked());
        binding.dialogNo.setOnClickListener(view -> onNoClicked());
    }


}
