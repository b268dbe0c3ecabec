/*
 * Draws a vertical column of black dots across the view's height. init binds the radius, gap and
 * colour resources, then builds a paint that stamps a circle path every gap pixels along any line
 * drawn with it. onDraw picks equal top and bottom margins so the dots fit the height.
 */
package pl.valritia.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import pl.valritia.R;

public class DottedLine extends View {

    @BindDimen(R.dimen.offset_small) int circleRadius;
    @BindColor(R.color.black) int colorBlack;
    @BindDimen(R.dimen.offset_medium_small) int gap;
    private Paint dottedPaint;

    //region Life cycle

    public DottedLine(Context context) {
        super(context);
        init();
    }

    public DottedLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DottedLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Must run before the paint is built, since it fills circleRadius, colorBlack and gap.
        ButterKnife.bind(this);

        dottedPaint = new Paint();
        dottedPaint.setColor(colorBlack);
        dottedPaint.setStyle(Paint.Style.FILL);

        Path p = new Path();
        p.addCircle(circleRadius, circleRadius, circleRadius, Path.Direction.CW);

        dottedPaint.setPathEffect(new PathDashPathEffect(p, gap, 0, PathDashPathEffect.Style.ROTATE));
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    //endregion

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // normalisation of marge
        int circleDiameter = circleRadius * 2;
        // Example: height 100, radius 4, gap 12 gives (100 - 8) / 12 * 12 = 84. Since 16 is not
        // under 8, marge = (100 - 84 - 8) / 2 = 4 and the line runs from 4 to 96. The first branch
        // can only run when the view is shorter than one dot.
        int plannedMarge = (height - circleDiameter) / gap * gap;
        if(height - plannedMarge < circleDiameter)
            plannedMarge = (height - plannedMarge) / 2;
        else
            plannedMarge = (height - plannedMarge - circleDiameter ) / 2;

        float marge = (float) plannedMarge;
        float xChance = width / 2f + circleRadius;
        canvas.drawLine(xChance, marge, xChance, height - marge, dottedPaint);
    }
}
