/*
 * Row of ring indicators showing a step position. setPosition clears the children and adds one
 * fixed-size ring per step, filling the ring at the 1-based position. The count and the starting
 * position come from android:max and android:progress at construction, and the one-argument
 * setPosition reuses that stored count.
 */
package pl.valritia.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import pl.valritia.R;

public class HintStepView extends LinearLayout{
	private int DEFAULT_MIN = 0;
	private int DEFAULT_MAX = 4;
	private int mMax;

	public HintStepView(Context context) {
		super(context);
		initViews(null, 0);
	}

	public HintStepView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(attrs, 0);
	}

	public HintStepView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(attrs, defStyle);
	}

	private void initViews(AttributeSet attrs, int defStyle) {
		setOrientation(HORIZONTAL);

		findViews();
		confViews(attrs);
	}

	private void findViews() {
	}

	private void confViews(AttributeSet attrs) {
		final TypedArray a = getContext().obtainStyledAttributes(
				attrs, R.styleable.HintStepView, 0, 0);

		try {
			// The max is the ring count (default 4) and the progress is the position (default 0,
			// so no ring is filled).
			mMax = a.getInt(R.styleable.HintStepView_android_max, DEFAULT_MAX);
			setPosition(a.getInt(R.styleable.HintStepView_android_progress, DEFAULT_MIN), mMax);
		} finally {
			a.recycle();
		}
	}

	/**
	 * For example, setPosition(2, 4) adds four rings and fills index 1, the second. A position of
	 * 0 or above the count fills none, and a count of 0 or less leaves the view empty. The count
	 * argument shadows the field and is not stored.
	 */
	public void setPosition(int mMin, int mMax){
		this.removeAllViews();

		Resources resources = getResources();
		final int indicatorSize = resources.getDimensionPixelSize(R.dimen.hint_step_indicator_size);
		final int offsetSmall = resources.getDimensionPixelSize(R.dimen.offset_small);

		for (int i = 0; i < mMax; i++) {

			View v = new View(getContext());
			v.setBackgroundResource(mMin - 1 == i ? R.drawable.ring_filled_in : R.drawable.ring_empty);

			LayoutParams vParams = new LayoutParams(indicatorSize, indicatorSize);
			if (i > 0) {
				vParams.leftMargin = offsetSmall;
			}

			this.addView(v, vParams);
		}
	}

	public void setPosition(int mMin) {
		setPosition(mMin, mMax);
	}
}
