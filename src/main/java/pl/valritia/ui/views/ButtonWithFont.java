/*
 * A platform Button that applies a custom font through CustomFontHelper in every constructor,
 * passing the XML attributes when there are any and null from the code-only constructor.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import pl.valritia.utils.CustomFontHelper;

public class ButtonWithFont extends android.widget.Button {

    public ButtonWithFont(Context context) {
        super(context);
        CustomFontHelper.setCustomFont(this, context, null);
    }

    public ButtonWithFont(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        CustomFontHelper.setCustomFont(this, context, attrs);
    }

    public ButtonWithFont(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CustomFontHelper.setCustomFont(this, context, attrs);
    }
}
