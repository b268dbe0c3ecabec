/*
 * Draws a filled circular dot whose measured size is always twice its radius, whatever the parent
 * allows. Every constructor ends in initValues. initValues sets the oval background from the
 * colour resource and, on API 28 and up, adds elevation and shadow colours.
 */
package pl.valritia.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import pl.valritia.R;

public final class DotView extends View {

    private int circleRadius = 10;
    /**
     * Holds a colour resource id, not a colour value: initValues resolves it through
     * ContextCompat.getColor, so the color constructor argument must also be a resource id.
     */
    private int circleColor = R.color.yellow;

    //region Life Cycle
    public DotView(Context context, int circleRadius, int color) {
        super(context);
        this.circleRadius = circleRadius;
        this.circleColor = color;
        initValues();
    }

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initValues();
    }

    public DotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initValues();
    }

    public DotView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initValues();
    }
    //endregion

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call is kept but its result is overwritten; with circleRadius 10 the view
        // measures 20 by 20 pixels.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int d = circleRadius * 2;
        setMeasuredDimension(d, d);
    }

    private void initValues() {
        setBackground(drawCircle(ContextCompat.getColor(getContext(), circleColor)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setElevation(getResources().getDimensionPixelOffset(R.dimen.elevation));
            setOutlineAmbientShadowColor(ContextCompat.getColor(getContext(), R.color.yellow_zone));
            setOutlineSpotShadowColor(ContextCompat.getColor(getContext(), R.color.yellow_zone));
        }
    }

    /**
     * Takes an already resolved colour value, unlike circleColor, and returns a new oval drawable
     * filled with it.
     */
    public static GradientDrawable drawCircle(int backgroundColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, 0, 0});
        shape.setColor(backgroundColor);
        return shape;
    }
}
