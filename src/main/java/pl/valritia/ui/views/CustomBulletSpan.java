package pl.valritia.ui.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

/**
 * A list bullet: a filled circle of bulletRadius in the text colour, after margin and prefixWidth,
 * with suffixWidth of space before the text.
 */
public class CustomBulletSpan implements LeadingMarginSpan {

    private final int margin;
    private final int prefixWidth;
    private final int suffixWidth;
    private final int bulletRadius;

    public CustomBulletSpan(int margin, int prefixWidth, int suffixWidth, int bulletRadius) {
        this.margin = margin;
        this.prefixWidth = prefixWidth;
        this.suffixWidth = suffixWidth;
        this.bulletRadius = bulletRadius;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return margin + prefixWidth + 2 * bulletRadius + suffixWidth;
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
        // Only the first line of the item gets the bullet.
        if (first && ((Spanned) text).getSpanStart(this) == start) {
            Paint.Style style = paint.getStyle();
            paint.setStyle(Paint.Style.FILL);
            float cx = x + dir * (margin + prefixWidth + bulletRadius);
            canvas.drawCircle(cx, (top + bottom) / 2f, bulletRadius, paint);
            paint.setStyle(style);
        }
    }
}
