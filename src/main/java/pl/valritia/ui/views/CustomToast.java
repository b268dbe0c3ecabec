/*
 * A banner view, built through Builder, that shows one message on a background chosen by its type.
 * Spanned text takes precedence, then a non-empty string, then a string resource id. The string
 * and the resource id are shown bold, while spanned text keeps its own styling. If none is set,
 * the text stays as in the layout. Every instance gets the same view id, R.id.custom_toast_id.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import pl.valritia.R;
import pl.valritia.databinding.ViewCustomToastBinding;
import pl.valritia.utils.TextUtils;

public class CustomToast extends FrameLayout {

    private ViewCustomToastBinding binding;
    private View rootLayout;
    private TextView tvText;

    /**
     * Private, so instances come only from Builder.build.
     */
    private CustomToast(Context context, @StringRes int text, String textString, Spanned textSpannable, Type type) {
        super(context);
        setId(R.id.custom_toast_id);

        binding = ViewCustomToastBinding.inflate(LayoutInflater.from(getContext()), this, true);
        bindView();

        if (textSpannable != null) {
            tvText.setText(textSpannable);
        } else if (!TextUtils.isEmpty(textString)) {
            tvText.setText(textString);
            tvText.setTypeface(null, Typeface.BOLD);
        } else if (text != 0) {
            tvText.setText(text);
            tvText.setTypeface(null, Typeface.BOLD);
        }

        // ALERT selects the alert background; SUCCESS and any other value use the success
        // background.
        switch (type) {
            case SUCCESS:
                rootLayout.setBackgroundResource(R.drawable.background_toast_success);
                break;
            case ALERT:
                rootLayout.setBackgroundResource(R.drawable.background_toast_alert);
                break;
            default:
                rootLayout.setBackgroundResource(R.drawable.background_toast_success);
                break;
        }
    }

    private CustomToast(Builder builder) {
        this(builder.context, builder.text, builder.textString, builder.textSpannable, builder.type);
    }

    private void bindView() {
        tvText = binding.customToastTvText;
        rootLayout = binding.customToastRootLayout;
    }

    public View getRootLayout() {
        return rootLayout;
    }

    public TextView getTvText() {
        return tvText;
    }

    /**
     * Each text overload stores into its own field, so setting several keeps all of them and the
     * constructor's precedence decides which is shown; type defaults to SUCCESS.
     */
    public static class Builder {
        private final Context context;
        private int text;
        private Spanned textSpannable;
        private String textString;
        private Type type = Type.SUCCESS;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each call creates a new view.
         */
        public CustomToast build() {
            return new CustomToast(this);
        }

        public Builder text(int text) {
            this.text = text;
            return this;
        }

        public Builder text(Spanned textSpannable) {
            this.textSpannable = textSpannable;
            return this;
        }

        public Builder text(String textString) {
            this.textString = textString;
            return this;
        }

        public Builder type(Type type) {
            this.type = type;
            return this;
        }
    }

    public enum Type {
        SUCCESS, ALERT;
    }
}
