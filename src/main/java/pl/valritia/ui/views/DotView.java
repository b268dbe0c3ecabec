/*
 * A fixed-size circle view that measures to twice circleRadius in both directions regardless of
 * parent constraints. It is filled with an oval GradientDrawable and given elevation with
 * yellow_zone shadow colours. The code constructor takes a radius and a colour resource id, while
 * the XML constructors use radius 10 and R.color.yellow.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import pl.valritia.R;

public final class DotView extends View {

    private int circleRadius;

    /**
     * Holds a colour resource id, not an ARGB value; initValues resolves it with
     * ContextCompat.getColor.
     */
    private int circleColor;

    public DotView(Context context, int circleRadius, int circleColor) {
        super(context);
        this.circleRadius = circleRadius;
        this.circleColor = circleColor;

        initValues();
    }

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Used raw as pixels by onMeasure, so radius 10 gives a 20×20 pixel view.
        this.circleRadius = 10;
        this.circleColor = R.color.yellow;

        initValues();
    }

    public DotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.circleRadius = 10;
        this.circleColor = R.color.yellow;

        initValues();
    }

    public DotView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.circleRadius = 10;
        this.circleColor = R.color.yellow;

        initValues();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Overrides the size super computed; with radius 10 the view is always 20×20 pixels.
        setMeasuredDimension(circleRadius * 2, circleRadius * 2);
    }

    private void initValues() {
        setBackground(drawCircle(ContextCompat.getColor(getContext(), circleColor)));
        setElevation(getResources().getDimensionPixelOffset(R.dimen.elevation));
        // The outline shadow colour setters exist from API level 28.
        setOutlineAmbientShadowColor(ContextCompat.getColor(getContext(), R.color.yellow_zone));
        setOutlineSpotShadowColor(ContextCompat.getColor(getContext(), R.color.yellow_zone));
    }

    /**
     * The OVAL shape makes the drawable fill its bounds as an ellipse, a circle for a square view;
     * corner radii only affect RECTANGLE shapes, so the zero radii do not change it. Being static,
     * it can be used for other views' backgrounds.
     */
    public static GradientDrawable drawCircle(int color) {

        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        float radius = 0;
        float[] radii = { // Top Left Corner
                radius,
                radius, // Top Right Corner
                radius, radius, // Bottom Right Corner
                radius, radius, // Bottom Left Corner
                radius, radius };
        background.setCornerRadii(radii);
        background.setColor(color);
        return background;
    }

}
