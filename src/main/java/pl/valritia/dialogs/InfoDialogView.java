/*
 * A full-screen, non-cancelable information dialog with an optional title, description, yes/no
 * buttons and close view, assembled through Builder. build passes every Builder field to the main
 * constructor. That constructor inflates dialog_info, binds the views with ButterKnife, then fills
 * each text or hides its view and shows or hides the close view. Each button click runs its
 * listener if one was given and then dismisses, so the dialog can only be left through these
 * views.
 */
package pl.valritia.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Objects;

import pl.valritia.R;

public class InfoDialogView extends Dialog {

    @BindView(R.id.dialog_title)
    TextView tvTitle;

    @BindView(R.id.dialog_desc)
    TextView tvDesc;

    @BindView(R.id.dialog_yes)
    TextView yesButton;

    @BindView(R.id.dialog_no)
    TextView noButton;

    @BindView(R.id.dialog_close)
    View close;
    /**
     * Turns on HTML rendering for resource-id text only; it must be set before any
     * setTextOrHide(TextView, Integer) call reads it.
     */
    private boolean html;

    @OnClick(R.id.dialog_close)
    void onCloseClicked() {
        dismiss();
    }

    /**
     * A null yes listener still dismisses, so a button with no listener acts like close.
     */
    @OnClick(R.id.dialog_yes)
    void onYestCLicked() {
        if (yesListener != null) {
            yesListener.onCLick();
        }

        dismiss();
    }

    @OnClick(R.id.dialog_no)
    void onNotCLicked() {
        if (noListener != null) {
            noListener.onCLick();
        }

        dismiss();
    }

    private OnButtonClickListener yesListener;

    private OnButtonClickListener noListener;

    /**
     * Parameters come in pairs: desc/description and titleFormat/title are the string and
     * resource-id forms of the same text.
     */
    private InfoDialogView(Context context, String desc, Integer description, String titleFormat, Integer title, Integer yesButtonLabel, Integer noButtonLabel, OnButtonClickListener onYesClicked, OnButtonClickListener onNoClicked, boolean showClose, boolean html) {
        super(context, R.style.Theme_AppCompat_Dialog_Alert);
        // Must come before setContentView, because Android requires window features to be
        // requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_info);
        Objects.requireNonNull(getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Binding needs the content view in place, since the bound ids are looked up inside
        // dialog_info.
        ButterKnife.bind(this);

        this.html = html;
        yesListener = onYesClicked;
        noListener = onNoClicked;

        // A non-empty string wins over the resource id; for example desc "" with description
        // R.string.x shows the resource text, and with both absent the description view is hidden.
        if (!TextUtils.isEmpty(desc)) {
            tvDesc.setText(desc);
        } else {
            setTextOrHide(tvDesc, description);
        }

        // For the title the order is reversed: a resource id wins over the string, and the string
        // goes through the String overload, so HTML is never applied to it.
        if (title != null) {
            setTextOrHide(tvTitle, title);
        } else {
            setTextOrHide(tvTitle, titleFormat);
        }

        // A null label hides its button, so a Builder without yesButtonLabel and noButtonLabel
        // shows no action buttons.
        handleButtons(yesButtonLabel, noButtonLabel);

        if (showClose) {
            close.setVisibility(View.VISIBLE);
        } else {
            close.setVisibility(View.GONE);
        }
    }

    private void handleButtons(Integer yesButtonLabel, Integer noButtonLabel) {
        setTextOrHide(yesButton, yesButtonLabel);
        setTextOrHide(noButton, noButtonLabel);
    }

    /**
     * Resource-id form: with html on, the string is parsed as HTML, using the flags overload on
     * API 24 and above; a null id hides the view rather than clearing its text.
     */
    private void setTextOrHide(TextView view, Integer label) {
        if (label != null) {
            if (html) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    view.setText(Html.fromHtml(getContext().getString(label), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    //noinspection deprecation
                    view.setText(Html.fromHtml(getContext().getString(label)));
                }
            } else {
                view.setText(label);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * String form ignores the html flag; an empty string is shown as blank text rather than
     * hidden.
     */
    private void setTextOrHide(TextView view, String label) {
        if (label != null) {
            view.setText(label);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches can no longer dismiss it; only the close, yes or no
        // views end the dialog.
        super.setCancelable(false);
    }

    private InfoDialogView(Builder builder) {
        this(builder.context, builder.desc, builder.description, builder.titleFormat, builder.title, builder.yesButtonLabel, builder.noButtonLabel, builder.onYesClicked, builder.onNoClicked, builder.showClose, builder.html);
    }

    public interface OnButtonClickListener {
        void onCLick();
    }

    /**
     * Unset fields stay null or false, so by default the close view is hidden, text is plain and
     * any missing text or button is hidden.
     */
    public static final class Builder {
        private Context context;
        private String desc;
        private Integer description;
        private String titleFormat;
        private Integer title;
        private boolean showClose;
        private Integer yesButtonLabel;
        private Integer noButtonLabel;
        private OnButtonClickListener onYesClicked;
        private OnButtonClickListener onNoClicked;
        private boolean html;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The Integer and String overloads of description and title fill separate fields, and the
         * constructor decides which one is shown.
         */
        public Builder description(Integer description) {
            this.description = description;
            return this;
        }

        public Builder description(String description) {
            this.desc = description;
            return this;
        }

        public Builder title(Integer title) {
            this.title = title;
            return this;
        }

        public Builder title(String title) {
            this.titleFormat = title;
            return this;
        }

        public Builder showClose(boolean showClose) {
            this.showClose = showClose;
            return this;
        }

        public Builder html(boolean html) {
            this.html = html;
            return this;
        }

        public Builder yesButtonLabel(Integer yesButtonLabel) {
            this.yesButtonLabel = yesButtonLabel;
            return this;
        }

        public Builder noButtonLabel(Integer noButtonLabel) {
            this.noButtonLabel = noButtonLabel;
            return this;
        }

        public Builder onYesClicked(OnButtonClickListener onYesClicked) {
            this.onYesClicked = onYesClicked;
            return this;
        }

        public Builder onNoClicked(OnButtonClickListener onNoClicked) {
            this.onNoClicked = onNoClicked;
            return this;
        }

        public InfoDialogView build() {
            return new InfoDialogView(this);
        }

    }
}
