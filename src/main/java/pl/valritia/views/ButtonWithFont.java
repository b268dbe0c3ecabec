/*
 * Platform button whose typeface is set by CustomFontHelper from the same attributes that built
 * it, with each constructor delegating to confView().
 */
package pl.valritia.views;

import android.content.Context;
import android.util.AttributeSet;

import pl.valritia.utils.CustomFontHelper;

public class ButtonWithFont extends android.widget.Button {

	public ButtonWithFont(Context context) {
		super(context);
		// A button created in code passes null attributes, leaving the font choice to the helper's
		// handling of that case.
		confView(context, null);
	}

	public ButtonWithFont(Context context, AttributeSet attrs) {
		super(context, attrs);
		confView(context, attrs);
	}

	public ButtonWithFont(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		confView(context, attrs);
	}

	private void confView(Context context, AttributeSet attrs) {
		CustomFontHelper.setCustomFont(this, context, attrs);
	}
}
