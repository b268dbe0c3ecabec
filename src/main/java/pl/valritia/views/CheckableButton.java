/*
 * Platform button that also implements Checkable. It keeps its own checked flag and adds
 * state_checked to its drawable state while checked, so state-list backgrounds and colours can
 * react; its font is set through CustomFontHelper.
 */
package pl.valritia.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import pl.valritia.utils.CustomFontHelper;

public class CheckableButton extends android.widget.Button implements Checkable {
	private static final int[] CHECKED_STATE_SET = {
			android.R.attr.state_checked
	};

	private boolean mIsChecked = false;

	public CheckableButton(Context context) {
		super(context);
		confView(context, null);
	}

	public CheckableButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		confView(context, attrs);
	}

	public CheckableButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		confView(context, attrs);
	}

	private void confView(Context context, AttributeSet attrs) {
		CustomFontHelper.setCustomFont(this, context, attrs);
	}

	@Override
	public boolean isChecked() {
		return mIsChecked;
	}

	@Override
	public void setChecked(final boolean checked) {
		// Refreshing only on a real change avoids rebuilding drawable state when the value is
		// unchanged.
		if (mIsChecked != checked) {
			mIsChecked = checked;
			refreshDrawableState();
		}
	}

	@Override
	public void toggle() {
		setChecked(!isChecked());
	}

	@Override
	public int[] onCreateDrawableState(final int extraSpace) {
		// One extra slot is reserved for state_checked. With extraSpace 0, for example, the
		// superclass sizes the array for its own states plus one, which leaves room for the merge
		// below.
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		if (isChecked()) {
			mergeDrawableStates(drawableState, CHECKED_STATE_SET);
		}
		return drawableState;
	}

}
