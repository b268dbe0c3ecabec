/*
 * Draws a vertical line of dots centred horizontally in the view. A circle path is stamped every
 * gap pixels by a PathDashPathEffect on one drawLine call. Radius, gap and colour come from
 * resources read once in init. onDraw shortens the line to a whole number of gaps and centres it
 * vertically.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import pl.valritia.R;

public class DottedLine extends View {

    private Paint dottedPaint;
    private int circleRadius, gap, colorBlack;

    public DottedLine(Context context) {
        super(context);
        init();
    }

    public DottedLine(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DottedLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        bindView();

        dottedPaint = new Paint();
        dottedPaint.setColor(colorBlack);
        dottedPaint.setStyle(Paint.Style.FILL);

        Path circle = new Path();
        circle.addCircle(circleRadius, circleRadius, circleRadius, Path.Direction.CW);

        // The stamp advances gap pixels per dot from phase 0; ROTATE turns the stamp with the path
        // direction, which leaves a circle looking the same.
        PathDashPathEffect dashedLine = new PathDashPathEffect(circle, gap, 0, PathDashPathEffect.Style.ROTATE);
        dottedPaint.setPathEffect(dashedLine);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        float x = (float) width / 2;
        int diameter = circleRadius * 2;

        // Example: height 100, radius 4 (diameter 8), gap 12 gives (100 - 8) / 12 = 7 whole gaps,
        // so 84.
        int calculatedHeight = (height - diameter) / gap * gap;

        // Continuing the example: 100 - 84 = 16 ≥ 8, so the span is 92 and startY = (100 - 92) / 2
        // = 4, stopY = 96. The division is integer before the float conversion.
        float startY = (height - ((height - calculatedHeight >= diameter) ? (calculatedHeight + diameter) : (calculatedHeight))) / 2;
        float stopY = height - startY;

        canvas.drawLine(x + circleRadius, startY, x + circleRadius, stopY, dottedPaint);
    }

    private void bindView() {
        circleRadius = getResources().getDimensionPixelOffset(R.dimen.offset_small);
        gap = getResources().getDimensionPixelOffset(R.dimen.offset_medium_small);
        colorBlack = ResourcesCompat.getColor(getResources(), R.color.black, getContext().getTheme());
    }
}
