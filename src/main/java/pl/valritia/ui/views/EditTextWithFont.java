/*
 * An EditText that applies a custom font through CustomFontHelper and always installs an
 * emoji-blocking input filter. When android:maxLength is set, it also adds a length filter. Every
 * constructor goes through configure.
 */
package pl.valritia.ui.views;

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
     * Rejects the whole insertion if any character is a surrogate or of category OTHER_SYMBOL;
     * returning null accepts the source unchanged.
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

    private void configure(Context context, AttributeSet attrs) {
        List<InputFilter> filters = new ArrayList<>();
        filters.add(noEmojiInputFilter);
        CustomFontHelper.setCustomFont(this, context, attrs);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.EditTextWithFont, 0, 0);
        try {
            // max length
            if (a.hasValue(R.styleable.EditTextWithFont_android_maxLength)) {
                // The default 0 is never used, because hasValue was checked first.
                int  maxLength = a.getInt(R.styleable.EditTextWithFont_android_maxLength, 0);
                filters.add(new InputFilter.LengthFilter(maxLength));
            }
        } finally {
            a.recycle();
        }

        // setFilters replaces the length filter TextView builds from android:maxLength, which is
        // why the limit is added back into this list.
        InputFilter[] inputFilters = new InputFilter[filters.size()];
        filters.toArray(inputFilters);
        setFilters(inputFilters);
    }
}
