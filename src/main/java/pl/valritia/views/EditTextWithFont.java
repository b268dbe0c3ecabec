/*
 * An edit text that passes itself and its attributes to CustomFontHelper.setCustomFont and rejects
 * input containing surrogate characters or other symbols. configure builds the filter list, always
 * starting with the emoji filter. It adds a length limit only when android:maxLength is set.
 */
package pl.valritia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.R;
import pl.valritia.utils.CustomFontHelper;

public class EditTextWithFont extends AppCompatEditText {

    /**
     * Returning an empty string drops the whole inserted chunk, not just the offending characters:
     * pasting "ok" followed by an emoji inserts nothing. Returning null keeps the input unchanged.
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

    //region Life Cycle
    public EditTextWithFont(Context context) {
        super(context);
        configure(context, null);
    }

    public EditTextWithFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure(context, attrs);
    }

    public EditTextWithFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure(context, attrs);
    }
    //endregion

    private void configure(Context context, AttributeSet attributeSet) {
        List<InputFilter> inputFilterList = new ArrayList<>();
        inputFilterList.add(noEmojiInputFilter);

        CustomFontHelper.setCustomFont(this, context, attributeSet);

        // get attributes
        TypedArray typedArray = getContext().obtainStyledAttributes(
                attributeSet, R.styleable.EditTextWithFont, 0, 0);
        try {
            // The length filter is added only when the max length attribute is present.
            if (typedArray.hasValue(R.styleable.EditTextWithFont_android_maxLength)) {
                int maxLength = typedArray.getInt(R.styleable.EditTextWithFont_android_maxLength, 0);
                inputFilterList.add(new InputFilter.LengthFilter(maxLength));
            }
        } finally {
            typedArray.recycle();
        }

        // setFilters replaces the whole filter array, including any length filter TextView built
        // from android:maxLength, which is why that limit is re-added above.
        InputFilter[] inputFilters = new InputFilter[inputFilterList.size()];
        inputFilterList.toArray(inputFilters);
        setFilters(inputFilters);
    }
}
