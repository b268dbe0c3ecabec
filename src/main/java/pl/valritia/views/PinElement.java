/*
 * A single-character PIN input cell. The layout is inflated into this ConstraintLayout, and
 * ButterKnife binds its image background, its EditText, two colours, four drawables and a padding.
 * The field is then limited to one character that is neither a surrogate nor an other-symbol.
 * showError, showFocused and showNoFocus each replace the image, background, padding and text
 * colour together, so the last call decides the look. The EditText is exposed so callers can
 * attach their own listeners.
 */
package pl.valritia.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.R;

public class PinElement extends ConstraintLayout {

    /**
     * Set by ButterKnife.bind in init, so it is null until the constructor has run.
     */
    @BindView(R.id.pin_element_background)
    ImageView ivBackground;
    @BindView(R.id.pin_element_value)
    EditText etValue;

    /**
     * Used as the view background only in the focused state; the error and no-focus states replace
     * it with transparent.
     */
    @BindDrawable(R.drawable.shadow_pin)
    Drawable focusedDrawableBackground;
    @BindDrawable(R.drawable.background_blue)
    Drawable focusedDrawable;
    @BindDrawable(R.drawable.background_red)
    Drawable errorDrawable;
    @BindDrawable(R.drawable.background_gray)
    Drawable nofocuseDrawable;


    @BindColor(R.color.black)
    int blackColor;
    @BindColor(R.color.error_2)
    int errorColor;
    @BindDimen(R.dimen.offset_default)
    int padding;

    /**
     * Rejects a whole insertion if any character in it is a surrogate (half of a UTF-16 pair, as
     * emoji use) or an other-symbol; returning null keeps the source as typed. Pasting a digit
     * followed by an emoji returns "", so neither character is inserted.
     */
    private InputFilter noEmojiInputFilter = (source, start, end, dest, dstart, dend) -> {
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));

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

    public PinElement(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public PinElement(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * attrs is accepted but not read. inflate must attach the layout first, because
     * ButterKnife.bind looks the ids up inside it and configure needs etValue.
     */
    private void init(AttributeSet set) {
        inflate(getContext(), R.layout.view_pin_element, this);
        ButterKnife.bind(this);

        configure();
    }

    public void showError() {
        ivBackground.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        ivBackground.setImageDrawable(errorDrawable);
        ivBackground.setPadding(padding, padding, padding, padding);
        etValue.setTextColor(errorColor);
    }

    public void showFocused() {
        ivBackground.setBackground(focusedDrawableBackground);
        ivBackground.setImageDrawable(focusedDrawable);
        ivBackground.setPadding(padding, padding, padding, padding);
        etValue.setTextColor(blackColor);
    }

    public void showNoFocus() {
        ivBackground.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        ivBackground.setImageDrawable(nofocuseDrawable);
        ivBackground.setPadding(padding, padding, padding, padding);
        etValue.setTextColor(blackColor);
    }

    /**
     * The emoji filter runs before the one-character LengthFilter, so a rejected symbol never
     * takes the single slot. setFilters replaces whatever filters the layout set, including any
     * maxLength.
     */
    private void configure() {
        List<InputFilter> filterList = new ArrayList<>();

        filterList.add(noEmojiInputFilter);
        filterList.add(new InputFilter.LengthFilter(1));

        int counter = filterList.size();
        InputFilter[] filters = new InputFilter[counter];
        filterList.toArray(filters);

        etValue.setFilters(filters);
    }

    public EditText getEtValue() {
        return etValue;
    }

    /**
     * TextView.setText also runs the filters, so setText("12") shows "1", and an emoji-only string
     * shows nothing.
     */
    public void setText(String s) {
        etValue.setText(s);
    }
}
