/*
 * A five-item wheel that can take its centre band from the TimeWheelView centerDrawable attribute
 * and creates its inactive bands and shadows only when they are missing.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import pl.valritia.R;

public class TimeWheelView extends WheelView {
    public TimeWheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public TimeWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TimeWheelView(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        setVisibleItems(5);
        setAttrValue(context, attrs);
    }

    private void setAttrValue(Context ctx, AttributeSet attrs) {
        // The centerDrawable attribute replaces centerDrawable only when set. The TypedArray must
        // not be used after recycle.
        TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.TimeWheelView);

        if (a.hasValue(R.styleable.TimeWheelView_centerDrawable)) {
            centerDrawable = a.getDrawable(R.styleable.TimeWheelView_centerDrawable);
        }

        a.recycle();
    }

    @Override
    protected void initResourcesIfNecessary() {
        // Each drawable is created only while still null, so one that is already set is kept. Both
        // inactive drawables load the same resource as separate objects, so setting bounds on one
        // leaves the other unchanged.
        if (inactiveDrawableTop == null) {
            inactiveDrawableTop = getContext().getResources().getDrawable(R.drawable.wheel_inactive);
        }
        if (inactiveDrawableBottom == null) {
            inactiveDrawableBottom = getContext().getResources().getDrawable(R.drawable.wheel_inactive);
        }
        if (topShadow == null) {
            // Both shadows use the same colours but run in opposite directions, each starting from
            // its own edge.
            topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, SHADOWS_COLORS);
        }
        if (bottomShadow == null) {
            bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, SHADOWS_COLORS);
        }

        // Unlike the drawables, the transparent background is set again on every call.
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
    }
}
