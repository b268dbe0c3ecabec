/*
 * Shows a full-screen dialog that the back key and outside taps do not close, with a title,
 * description, icon and two button labels taken from resource ids collected by the nested Builder.
 * Builder.build passes its fields through the public constructor to the private one, which
 * inflates the layout, binds the views and then fills or hides each view. A null id hides the
 * title, description or icon, while a null button label keeps the layout's own text. Clicks on the
 * close icon or the cancel button report onCancelCLicked, the OK button reports onOkCLicked, and
 * either path dismisses the dialog afterwards.
 */
package pl.valritia.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Objects;

import pl.valritia.R;

public class AlertDialog extends Dialog {

    @BindView(R.id.dialog_fullscreen_tvTitle)
    TextView tvTitle;
    @BindView(R.id.dialog_fullscreen_ivAdditionalIcon)
    ImageView ivIcon;
    @BindView(R.id.dialog_fullscreen_tvDesc)
    TextView tvDesc;
    @BindView(R.id.dialog_exit_okLabel)
    TextView tvOkLabel;
    @BindView(R.id.dialog_exit_cancelLabel)
    TextView tvCancelLabel;

    private DialogListener listener;

    private AlertDialog(Context context,
                       DialogListener listener,
                       Integer titleResId,
                       Integer desc,
                       Integer iconResId,
                       Integer okLabelId,
                       Integer cancelLabelId,
                       Integer iconWidth,
                       Integer iconHeight) {
        super(context, R.style.InfoDialogTheme);
        // Window features have to be requested before setContentView, which Android enforces by
        // throwing.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_exit);
        // Binding must follow setContentView, because the binding searches the window's decor view
        // and every bound view is required to exist there.
        ButterKnife.bind(this);
        this.listener = listener;
        handleIcon(iconResId, iconWidth, iconHeight);
        if (titleResId != null) {
            tvTitle.setText(titleResId);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        if (desc != null) {
            tvDesc.setText(desc);
        } else {
            tvDesc.setVisibility(View.GONE);
        }
        if (okLabelId != null) {
            tvOkLabel.setText(okLabelId);
        }
        if (cancelLabelId != null) {
            tvCancelLabel.setText(cancelLabelId);
        }
    }

    /**
     * Width and height are dimension resource ids converted to pixels, and the size changes only
     * when both are given; with one alone the layout's size stays. The cast expects the icon's
     * parent to be a ConstraintLayout.
     */
    private void handleIcon(Integer iconResId, Integer iconWidth, Integer iconHeight) {
        if (iconResId != null) {
            ivIcon.setImageResource(iconResId);
            if (iconWidth != null && iconHeight != null) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivIcon.getLayoutParams();
                params.width = getContext().getResources().getDimensionPixelSize(iconWidth);
                params.height = getContext().getResources().getDimensionPixelSize(iconHeight);
            }
        } else {
            ivIcon.setVisibility(View.GONE);
        }
    }

    /**
     * The close icon and the cancel button share this handler, so both count as cancel; the
     * listener is called before dismiss, and without a listener the dialog simply closes.
     */
    @OnClick({R.id.dialog_exit_ivClose, R.id.dialog_exit_btnCancel})
    void onCloseClicked() {
        if (listener != null) {
            listener.onCancelCLicked();
        }
        dismiss();
    }

    /**
     * Same order as cancel: the listener first, then dismiss.
     */
    @OnClick(R.id.dialog_exit_btnOk)
    void onSubmitCLicked() {
        if (listener != null) {
            listener.onOkCLicked();
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is closed only through its own buttons.
        super.setCancelable(false);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A transparent window background plus MATCH_PARENT in both directions leaves only the
        // layout's own drawing visible across the whole screen.
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        Objects.requireNonNull(getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Copies every builder field, in constructor order, into the private constructor.
     */
    public AlertDialog(Builder builder) {
        this(builder.context, builder.listener, builder.title, builder.desc, builder.icon, builder.okLabel, builder.cancelLabel, builder.iconWidth, builder.iconHeight);
    }

    /**
     * Each callback fires once per handled click, always before the dialog is dismissed.
     */
    public interface DialogListener {
        void onOkCLicked();

        void onCancelCLicked();
    }

    /**
     * Each setter stores a resource id or null and returns the builder for chaining; nothing is
     * checked until build creates and fills the dialog in one step, and only the context is
     * required.
     */
    public static final class Builder {
        private Context context;
        private DialogListener listener;
        private Integer title;
        private Integer desc;
        private Integer icon;
        private Integer okLabel;
        private Integer cancelLabel;
        private Integer iconWidth;
        private Integer iconHeight;

        public Builder(Context context) {
            this.context = context;
        }


        public Builder title(Integer title) {
            this.title = title;
            return this;
        }

        /**
         * Both values are dimension resource ids, not pixels; handleIcon resolves them with
         * getDimensionPixelSize, so the same dimen gives more pixels on a denser screen.
         */
        public Builder iconSize(Integer width, Integer height) {
            this.iconWidth = width;
            this.iconHeight = height;
            return this;
        }

        public Builder desc(Integer desc) {
            this.desc = desc;
            return this;
        }

        public Builder icon(Integer icon) {
            this.icon = icon;
            return this;
        }

        public Builder okLabel(Integer okLabel) {
            this.okLabel = okLabel;
            return this;
        }

        public Builder cancelLabel(Integer cancelLabel) {
            this.cancelLabel = cancelLabel;
            return this;
        }

        public Builder listener(DialogListener listener) {
            this.listener = listener;
            return this;
        }

        public AlertDialog build() {
            return new AlertDialog(this);
        }
    }
}
