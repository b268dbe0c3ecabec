/*
 * Small marker made of a single text view inside a ConstraintLayout. Its setters take resource ids
 * for the text, background and text color, and apply them to that text view. init inflates the
 * layout into this view and binds the text view, so the setters work only after construction.
 */
package pl.valritia.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.valritia.R;

public class SimpleMarker extends ConstraintLayout {

    @BindView(R.id.simple_marker_tvValue) TextView tvValue;

    public SimpleMarker(Context context) {
        super(context);
        init(null);
    }

    public SimpleMarker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SimpleMarker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public SimpleMarker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.view_simple_marker, this);
        ButterKnife.bind(this);
    }

    public void setText(int label) {
        tvValue.setText(label);
    }

    /**
     * This overloads setBackground with an int drawable resource id. It styles the inner text
     * view, not the marker layout itself.
     */
    public void setBackground(int drawable) {
        tvValue.setBackgroundResource(drawable);
    }

    /**
     * color is a color resource id, which ContextCompat turns into a color value for the current
     * context.
     */
    public void setTextColor(int color) {
        tvValue.setTextColor(ContextCompat.getColor(getContext(), color));
    }
}
