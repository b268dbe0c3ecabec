/*
 * Button-like frame that swaps its label for a progress indicator while work is running.
 * Construction inflates the layout into this frame and caches the label and progress views. It
 * then styles the label from the XML text, text color and text size attributes. showProgress and
 * hideProgress toggle the two children in opposite directions. getTvLabel exposes the label for
 * styling beyond what the attributes cover.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import pl.valritia.R;
import pl.valritia.databinding.ViewProgressButtonBinding;

public class ProgressButton extends FrameLayout {

    private TextView tvLabel;
    private View progressView;
    private ViewProgressButtonBinding binding;


    public ProgressButton(@NonNull Context context) {
        super(context);
        init(context, null);
    }


    public ProgressButton(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ProgressButton(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ProgressButton(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflated attached to this frame; bindView and setAttrValue depend on the binding and
        // views created here, so they must come after.
        binding = ViewProgressButtonBinding.inflate(LayoutInflater.from(getContext()), this, true);
        bindView();
        setAttrValue(context, attrs);
    }

    private void setAttrValue(Context ctx, AttributeSet attrs) {
        // No default style arguments are passed, so values come only from the tag and theme. The
        // defStyleAttr and defStyleRes given to the constructors play no part here.
        TypedArray attributes = ctx.obtainStyledAttributes(attrs, R.styleable.ProgressButton);
        if (attributes.hasValue(R.styleable.ProgressButton_android_text)) {
            tvLabel.setText(attributes.getString(R.styleable.ProgressButton_android_text));
        }

        if (attributes.hasValue(R.styleable.ProgressButton_android_textColor)) {
            // The text color, a color value or a color resource, is read as a color state list, so
            // it can follow view state.
            tvLabel.setTextColor(attributes.getColorStateList(R.styleable.ProgressButton_android_textColor));
        }

        if (attributes.hasValue(R.styleable.ProgressButton_android_textSize)) {
            // getDimensionPixelSize has already converted sp or dp to pixels, so the size is
            // applied as px to avoid scaling it twice.
            tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, attributes.getDimensionPixelSize(R.styleable.ProgressButton_android_textSize, 0));
        }

        // Recycled once all reads are done; the array must not be read after this line.
        attributes.recycle();
    }

    public void showProgress() {
        // INVISIBLE rather than GONE keeps the label's space in layout, so the button keeps its
        // size while the progress view is shown.
        tvLabel.setVisibility(INVISIBLE);
        progressView.setVisibility(VISIBLE);
    }

    public void hideProgress() {
        tvLabel.setVisibility(VISIBLE);
        progressView.setVisibility(INVISIBLE);
    }

    public void setText(@StringRes int stringId) {
        tvLabel.setText(stringId);
    }

    /**
     * Must run after inflation in init, since the binding is null before that.
     */
    private void bindView() {
        tvLabel = binding.progressButtonText;
        progressView = binding.progressButtonProgress;
    }

    /**
     * Returns the live label view, so changes made through it affect this button directly.
     */
    public TextView getTvLabel() {
        return tvLabel;
    }
}
