/*
 * A Button that keeps its own checked flag and exposes it as Android's state_checked in the
 * drawable state, so state-list drawables can react to it; its font is set by CustomFontHelper
 * from the XML attributes.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import pl.valritia.utils.CustomFontHelper;

public class CheckableButton extends android.widget.Button implements Checkable {
    private static final int[] CHECKED_STATE_SET = {
        android.R.attr.state_checked
    };

    private boolean mIsChecked;

    public CheckableButton(Context context) {
        super(context);
        mIsChecked = false;
        confView(context, null);
    }

    public CheckableButton(Context context, AttributeSet set) {
        super(context, set);
        mIsChecked = false;
        confView(context, set);
    }

    public CheckableButton(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        mIsChecked = false;
        confView(context, set);
    }


    private void confView(Context ctx, AttributeSet attrs){
        CustomFontHelper.setCustomFont(this, ctx, attrs);
    }

    @Override
    public void setChecked(final boolean checked) {
        // Only an actual change refreshes the drawable state, so repeated setChecked(true) calls
        // do no extra work.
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
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so that merging state_checked has room in the returned
        // array.
        final int[] drawableStates = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) mergeDrawableStates(drawableStates, CHECKED_STATE_SET);
        return drawableStates;
    }

    @Override
    public boolean isChecked() {
        return mIsChecked;
    }
}
