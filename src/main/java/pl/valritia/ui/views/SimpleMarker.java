/*
 * Marker made of a single text label inflated from its layout. Each of the three setters takes a
 * resource id: a string for the text, a drawable for the label background and a color for the
 * text. The text color is resolved through the view's context.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import pl.valritia.databinding.ViewSimpleMarkerBinding;

public class SimpleMarker extends ConstraintLayout {

    private TextView tvValue;
    private ViewSimpleMarkerBinding binding;

    public SimpleMarker(Context context) {
        super(context);
        init(null);
    }

    public SimpleMarker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SimpleMarker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public SimpleMarker(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attributeSet) {
        binding = ViewSimpleMarkerBinding.inflate(LayoutInflater.from(getContext()), this, true);
        bindView();
    }

    /**
     * The int is a string resource id, not a number to print. Passing a plain number makes
     * TextView look up a resource with that id.
     */
    public void setText(int value) {
        tvValue.setText(value);
    }

    /**
     * An int overload next to View's own setBackground; it sets the label's background from a
     * drawable id, not this view's background.
     */
    public void setBackground(int background) {
        tvValue.setBackgroundResource(background);
    }

    public void setTextColor(int textColor) {
        // ContextCompat turns the color resource id into a color int before it is applied.
        tvValue.setTextColor(ContextCompat.getColor(getContext(), textColor));
    }

    private void bindView() {
        tvValue = binding.simpleMarkerTvValue;
    }
}
