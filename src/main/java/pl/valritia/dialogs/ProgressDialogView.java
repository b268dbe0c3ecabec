/*
 * Non-cancelable progress dialog with a transparent background, built through Builder with an
 * optional string resource for its description. The constructor sets up the window, content and
 * ButterKnife bindings, then either shows the description or hides its text view.
 */
package pl.valritia.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.valritia.R;

public class ProgressDialogView extends Dialog {

    @BindView(R.id.dialog_progress_desc)
    TextView tvTitle;

    private ProgressDialogView(Context context, Integer description) {
        super(context, R.style.InfoDialogTheme);

        // The window exists once the Dialog constructor returns, so its background can be cleared
        // before content is set.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Requested before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_progress_new);
        ButterKnife.bind(this);

        // description is a string resource id; null hides the text view instead of leaving it
        // empty.
        if (description != null)
            tvTitle.setText(description.intValue());
        else tvTitle.setVisibility(View.GONE);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable, so back presses and outside taps do not close it; only a dismiss from
        // code does.
        super.setCancelable(false);
    }

    private ProgressDialogView(Builder builder) {
        this(builder.context, builder.description);
    }


    public static final class Builder {
        private Integer description;
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Leaving this unset keeps description null, which hides the text.
         */
        public Builder description(Integer description) {
            this.description = description;
            return this;
        }

        public ProgressDialogView build() {
            return new ProgressDialogView(this);
        }
    }
}
