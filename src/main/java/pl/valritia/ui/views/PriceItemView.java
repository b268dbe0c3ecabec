/*
 * Compound row that shows a label and a value from an inflated price layout. Every constructor
 * funnels into init, which inflates the layout attached to this view and caches the two text
 * views. Only then does it apply XML attributes, because that step writes to the cached views. The
 * text, text color and bold attributes style the label, while the text size styles the value.
 * Afterwards setLabel and setValue replace the two texts at run time.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.valritia.R;
import pl.valritia.databinding.ViewTariffPriceBinding;

public class PriceItemView extends ConstraintLayout {

    private TextView tvLabel;
    private TextView tvValue;
    private ViewTariffPriceBinding binding;

    public PriceItemView(Context context) {
        super(context);
        init(null);
    }

    public PriceItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public PriceItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public PriceItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attributeSet) {
        // Inflating with attachToRoot true adds the layout's views as children of this
        // ConstraintLayout. bindView must run after it because it reads from the binding.
        binding = ViewTariffPriceBinding.inflate(LayoutInflater.from(getContext()), this, true);
        bindView();
        confViews(attributeSet);
    }

    private void confViews(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            // Default style attribute and default style resource are both 0 here. So even the
            // three- and four-argument constructors take values only from the XML tag and theme,
            // not from the style they were given.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PriceItemView, 0, 0);
            try {
                // Only attributes that are present override the layout.
                if (a.hasValue(R.styleable.PriceItemView_android_text)) {
                    tvLabel.setText(a.getString(R.styleable.PriceItemView_android_text));
                }
                if (a.hasValue(R.styleable.PriceItemView_android_textSize)) {
                    // The size is already resolved to whole pixels, so setTextSize is given
                    // COMPLEX_UNIT_PX to avoid scaling it a second time. For example, 14sp at a
                    // scaled density of 2 arrives as 28 and is applied as 28px.
                    int dimension = a.getDimensionPixelSize(R.styleable.PriceItemView_android_textSize, 0);
                    tvValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
                }
                if (a.hasValue(R.styleable.PriceItemView_android_textColor)) {
                    int color = a.getColor(R.styleable.PriceItemView_android_textColor, getContext().getResources().getColor(R.color.black));
                    tvLabel.setTextColor(color);
                }
                if (a.hasValue(R.styleable.PriceItemView_priceBold)) {
                    // A false value leaves the layout's typeface untouched rather than forcing
                    // normal weight.
                    if (a.getBoolean(R.styleable.PriceItemView_priceBold, false)) {
                        tvLabel.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                }
            } finally {
                // Recycling in finally returns the TypedArray even if reading an attribute throws.
                a.recycle();
            }
        }
    }

    /**
     * Takes a string resource id, unlike setValue, which takes ready text.
     */
    public void setLabel(@StringRes int text) {
        tvLabel.setText(text);
    }

    public void setValue(String text) {
        tvValue.setText(text);
    }

    private void bindView() {
        tvLabel = binding.tariffPriceLabel;
        tvValue = binding.tariffPriceValue;
    }
}
