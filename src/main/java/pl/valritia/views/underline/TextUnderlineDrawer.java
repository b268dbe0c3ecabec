/*
 * Base for underline drawers, giving the vertical bounds of a layout line without the layout's
 * outer padding or extra line spacing.
 */
package pl.valritia.views.underline;

import android.graphics.Canvas;
import android.text.Layout;

public abstract class TextUnderlineDrawer  {

    public abstract void draw(Canvas canvas, Layout layout, int spanStartLine, int spanEndLine, int spanStartX, int spanEndX);

    protected final int getLineTop(Layout layout, int line) {
        int top = layout.getLineTop(line);

        // Only the first line is shifted by the layout's top padding, as only the last line is by
        // its bottom padding.
        if (line == 0) {
            top -= layout.getTopPadding();
        }

        return top;
    }

    protected final int getLineBottom(Layout layout, int line) {
        int bottom = getLineBottomWithoutSpacing(layout, line);

        boolean lastLine = line == layout.getLineCount() - 1;
        if (lastLine) {
            bottom -= layout.getBottomPadding();
        }

        return bottom;
    }

    private int getLineBottomWithoutSpacing(Layout layout, int line) {
        int bottom = layout.getLineBottom(line);

        boolean lastLine = line == layout.getLineCount() - 1;

        // Example: a 60 px line with spacingAdd 10 and multiplier 1.5 gives 60 - (60 - 10) / 1.5 ≈
        // 26.7, so the bottom moves up by that, truncated to int; with multiplier 1 it moves up by
        // spacingAdd alone.
        boolean needMultiply = layout.getSpacingAdd() != 0 || layout.getSpacingMultiplier() != 1;
        if (needMultiply && !lastLine) {
            float spacingAddOffset = layout.getSpacingAdd();
            if (Float.compare(layout.getSpacingMultiplier(), 1) != 0) {
                int height = getLineHeight(layout, line);
                spacingAddOffset = (height - (height - spacingAddOffset) / layout.getSpacingMultiplier());
            }
            bottom -= spacingAddOffset;
        }

        return bottom;
    }

    private int getLineHeight(Layout layout, int line) {
        return layout.getLineTop(line + 1) - layout.getLineTop(line);
    }

}
