/*
 * Applies the app's font in each constructor, right after the parent has read the layout
 * attributes, so the bold or italic style found there is kept. The code-only constructor passes no
 * attributes.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import pl.valritia.utils.CustomFontHelper;

/**
 * A TextView that applies the custom font from its attributes, as ButtonWithFont does.
 */
public class TextViewWithFont extends AppCompatTextView {

    public TextViewWithFont(Context context) {
        super(context);
        CustomFontHelper.setCustomFont(this, context, null);
    }

    public TextViewWithFont(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        CustomFontHelper.setCustomFont(this, context, attrs);
    }

    public TextViewWithFont(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CustomFontHelper.setCustomFont(this, context, attrs);
    }
}
