/*
 * Checkable tab that inflates a layout holding a CheckableImageView, uses a selector drawable as
 * its background and reports state_checked in its own drawable state when checked. The image comes
 * from XML attributes or from setImageDrawable() and setImageResource(), which forward to the
 * inner image view. Checking follows the same pattern as CheckableButton.
 */
package pl.valritia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Checkable;
import android.widget.RelativeLayout;

import pl.valritia.R;

public class CheckableTabView extends RelativeLayout implements Checkable {
	private static final int[] CHECKED_STATE_SET = {
			android.R.attr.state_checked
	};
	private CheckableImageView mCheckableImageView;
	private boolean mIsChecked = false;


	public CheckableTabView(Context context) {
		super(context);
		init(null, 0);
	}

	public CheckableTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs, 0);
	}

	public CheckableTabView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs, defStyle);
	}

	private void init(AttributeSet attrs, int defStyle){
		setBackgroundResource(R.drawable.radio_btn_bg_selector);
		// Padding is set after the background because assigning a background drawable can apply
		// that drawable's own padding; this resets it to zero.
		setPadding(0,0,0,0);
		LayoutInflater.from(getContext()).inflate(R.layout.view_checkabletab, this, true);
		// findViews() must run after inflation and before setAttrValue(), since setting the image
		// writes into mCheckableImageView.
		findViews();
		setAttrValue(getContext(), attrs);
	}

	private void setAttrValue(Context context, AttributeSet attr) {
		TypedArray a = context.obtainStyledAttributes(attr, R.styleable.CheckableTabView);
		// styleable indices: 0 = checked, 1 = image
		if (a.hasValue(1)) {
			setImageResource(a.getResourceId(1, 0));
		}
		if (a.hasValue(0)) {
			setChecked(a.getBoolean(0, false));
		}
		a.recycle();
	}

	private void findViews() {
		mCheckableImageView = findViewById(R.id.checkableImageView);
	}

	@Override
	public boolean isChecked() {
		return mIsChecked;
	}

	@Override
	public void setChecked(final boolean checked) {
		if (mIsChecked != checked) {
			mIsChecked = checked;
			// Only the tab's own drawable state is refreshed; the inner image view is not updated
			// here.
			refreshDrawableState();
		}
	}

	@Override
	public void toggle() {
		setChecked(!isChecked());
	}

	@Override
	public int[] onCreateDrawableState(final int extraSpace) {
		// The extra slot holds state_checked when it is merged in below.
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		if (isChecked()) {
			mergeDrawableStates(drawableState, CHECKED_STATE_SET);
		}
		return drawableState;
	}

	public void setImageDrawable(Drawable imageDrawable) {
		mCheckableImageView.setImageDrawable(imageDrawable);
	}

	public void setImageResource(int resID){
		mCheckableImageView.setImageResource(resID);
	}

}
