/*
 * Horizontal row of ring indicators showing the current step out of a total. The total and the
 * current step come from the android:max and android:progress attributes, and setPosition removes
 * and rebuilds every ring on each call.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import pl.valritia.R;

public class HintStepView extends LinearLayout {

    /**
     * Fallbacks when android:max or android:progress is absent: four rings with none filled.
     */
    private int DEFAULT_MIN = 0, DEFAULT_MAX = 4;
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

    private void confViews(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HintStepView, 0, 0);
        try {
            this.mMax = a.getInt(R.styleable.HintStepView_android_max, DEFAULT_MAX);
            int position = a.getInt(R.styleable.HintStepView_android_progress, DEFAULT_MIN);
            setPosition(position, this.mMax);
        } finally {
            a.recycle();
        }
    }

    private void findViews() {

    }

    /**
     * Position is 1-based: the ring at index position-1 is filled. With position 2 and max 4 the
     * second of four rings is filled; position 0 or any value above max fills none. This overload
     * does not change the stored maximum.
     */
    public void setPosition(int position, int max) {
        removeAllViews();
        Resources resources = getResources();
        int itemSize = resources.getDimensionPixelSize(R.dimen.hint_step_indicator_size);
        int itemOffset = resources.getDimensionPixelSize(R.dimen.offset_small);
        for (int i = 0; i < max; i++) {
            View view = new View(getContext());
            view.setBackgroundResource((position-1) == i ? R.drawable.ring_filled_in : R.drawable.ring_empty);
            LayoutParams params = new LayoutParams(itemSize, itemSize);
            // Only rings after the first get a left margin, so the gap sits between rings and not
            // before the row.
            if (i > 0) {
                params.leftMargin = itemOffset;
            }
            addView(view, params);
        }
    }

    public void setPosition(int position) {
        setPosition(position, this.mMax);
    }
}
