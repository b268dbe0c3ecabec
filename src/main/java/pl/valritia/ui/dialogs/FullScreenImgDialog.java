/*
 * Shows a cancellable full-screen image loaded from a URL with Picasso, with an optional text
 * label and a close icon. All setup happens in the constructor from a Builder, so the dialog is
 * ready once build() returns. Tapping the image or the label runs the caller's click listener and
 * then dismisses; the close icon always dismisses.
 */
package pl.valritia.ui.dialogs;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.Objects;

import pl.valritia.R;
import pl.valritia.databinding.DialogFullScreenImgBinding;
import pl.valritia.utils.TextUtils;

public class FullScreenImgDialog extends Dialog {
    private View.OnClickListener onClickListener;
    private TextView tvGoToLabel;
    private ImageView ivPicture;
    private final DialogFullScreenImgBinding binding;

    private void onLabelClicked() {
        onClickAction();
    }

    private void onCloseClicked() {
        dismiss();
    }

    /**
     * Without a listener, a tap on the image or label does nothing and the dialog stays open,
     * because dismiss sits inside the null check. The listener always receives the label view,
     * even when the picture was tapped.
     */
    private void onClickAction() {
        if (onClickListener != null) {
            onClickListener.onClick(tvGoToLabel);
            dismiss();
        }
    }

    public FullScreenImgDialog(Builder builder) {
        super(builder.context, R.style.InfoDialogTheme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setCancelable(true);
        binding = DialogFullScreenImgBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindView();
        onClickListener = builder.onClickListener;
        // The label is only ever made visible here, so when no label is given it keeps the
        // visibility set in the layout.
        if (TextUtils.isNotEmpty(builder.label)) {
            tvGoToLabel.setText(builder.label);
            tvGoToLabel.setVisibility(View.VISIBLE);
        }
        // Loading is asynchronous, so the image appears only once Picasso delivers it.
        Picasso.get().load(builder.imgUrl).into(ivPicture);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        Objects.requireNonNull(getWindow()).setLayout(MATCH_PARENT, MATCH_PARENT);
    }

    private void bindView() {
        this.ivPicture = binding.dialogFullscreenImgIvPicture;
        this.tvGoToLabel = binding.dialogFullscreenImgGoToLabel;
        binding.dialogFullscreenImgGoToLabel.setOnClickListener(view -> onLabelClicked());
        binding.dialogFullscreenImgIvPicture.setOnClickListener(view -> onLabelClicked());
        binding.dialogFullscreenImgIvClose.setOnClickListener(view -> onCloseClicked());
    }

    /**
     * The context is fixed at construction; the other values are optional and read once by the
     * dialog constructor.
     */
    public static final class Builder {
        private final Context context;
        private String imgUrl;
        private String label;
        private View.OnClickListener onClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder imgUrl(String val) {
            imgUrl = val;
            return this;
        }

        public Builder label(String val) {
            label = val;
            return this;
        }

        public Builder onClickListener(View.OnClickListener val) {
            onClickListener = val;
            return this;
        }

        public FullScreenImgDialog build() {
            return new FullScreenImgDialog(this);
        }
    }
}
