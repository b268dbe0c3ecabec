/*
 * One box of a PIN entry: an EditText limited to one character, over a background view that draws
 * the focus and error looks. init inflates the layout, binds the views and reads the default width
 * from R.dimen.pin_width. It then applies an optional pinWidth attribute and installs the input
 * filters in configure, which must follow bindView because it uses etValue. showError, showFocused
 * and showNoFocus only forward to the background view, and getEtValue exposes the field so a
 * container can attach its own listeners.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.R;
import pl.valritia.databinding.ViewPinElementBinding;

public class PinElement extends ConstraintLayout {

    private ViewPinElementBinding binding;

    private EditText etValue;
    private int pinWidth;
    private EditTextCornersBackground ivBackground;

    /**
     * If any inserted character is a surrogate or an OTHER_SYMBOL, returning "" drops the whole
     * inserted chunk, so pasting a digit followed by an emoji inserts nothing. Returning null
     * accepts the input unchanged.
     */
    private InputFilter noEmojiInputFilter = (source, start, end, dest, dstart, dend) -> {
        for (int index = start; index < end; index++) {
            int type = Character.getType(source.charAt(index));

            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
        }

        return null;
    };

    public PinElement(Context context) {
        super(context);
        init(null);
    }

    public PinElement(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);

    }

    public PinElement(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public PinElement(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void setAttrValue(Context ctx, AttributeSet attrs) {
        TypedArray array = ctx.obtainStyledAttributes(attrs, R.styleable.PinElement);

        if (array.hasValue(R.styleable.PinElement_pinWidth)) {
            // Runs during construction, before the first measure, so the changed width is picked
            // up without a requestLayout call.
            etValue.getLayoutParams().width = array.getDimensionPixelSize(R.styleable.PinElement_pinWidth, pinWidth);
        }

        array.recycle();
    }

    private void init(AttributeSet attrs) {
        binding = ViewPinElementBinding.inflate(LayoutInflater.from(getContext()), this, true);

        bindView();

        setAttrValue(getContext(), attrs);

        configure();
    }

    public void showError() {
        // Nothing in this class sets the error back to false.
        ivBackground.setError(true);
    }

    public void showFocused() {
        ivBackground.setFocused(true);
    }

    public void showNoFocus() {
        ivBackground.setFocused(false);
    }

    private void configure() {
        List<InputFilter> filters = new ArrayList<>();

        //Add No Emoji Filter and Length Filter
        filters.add(noEmojiInputFilter);
        // The emoji filter runs before the length cap, which keeps at most one character.
        filters.add(new InputFilter.LengthFilter(1));

        InputFilter[] result = new InputFilter[filters.size()];
        filters.toArray(result);

        // setFilters replaces the whole filter array, so a maxLength or filter set on this
        // EditText in XML no longer applies.
        etValue.setFilters(result);
    }

    /**
     * TextView applies the input filters to setText as well, so text longer than one character is
     * cut to its first character.
     */
    public void setText(String text) {
        etValue.setText(text);
    }

    /**
     * Bind views and read the default pin width
     */
    private void bindView() {
        ivBackground = binding.formInputEtValueBackground;
        etValue = binding.pinElementValue;

        pinWidth = getResources().getDimensionPixelOffset(R.dimen.pin_width);
    }

    public EditText getEtValue() {
        return etValue;
    }
}
