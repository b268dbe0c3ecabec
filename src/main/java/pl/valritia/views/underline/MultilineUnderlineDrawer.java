/*
 * Paints one drawable as an underline across a text range that spans several layout lines, one
 * rectangle per line. The first and last lines are bounded by the range's x offsets and a line
 * edge, middle lines run from line left to line right, and every rectangle takes its vertical
 * extent from the base class's adjusted line top and bottom.
 */
package pl.valritia.views.underline;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;

import com.annimon.stream.IntStream;

/**
 * First line from start x to the line's end edge, full middle lines, last line from its start edge
 * to end x.
 */
public final class MultilineUnderlineDrawer extends TextUnderlineDrawer {

    private final Drawable drawable;

    public MultilineUnderlineDrawer(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void draw(Canvas canvas, Layout layout, int spanStartLine, int spanEndLine, int spanStartX, int spanEndX) {
        int firstLineTop = getLineTop(layout, spanStartLine);
        int firstLineBottom = getLineBottom(layout, spanStartLine);
        // In right-to-left paragraphs the line ends at its left edge, so the first rectangle runs
        // to there.
        int firstLineRight = (int) (layout.getParagraphDirection(spanStartLine) == Layout.DIR_RIGHT_TO_LEFT
                ? layout.getLineLeft(spanStartLine) : layout.getLineRight(spanStartLine));
        drawUnderline(canvas, spanStartX, firstLineTop, firstLineRight, firstLineBottom);

        IntStream.rangeClosed(spanStartLine + 1, spanEndLine - 1)
                .forEach(i -> {
                    int middleLinesTop = getLineTop(layout, i);
                    int middleLinesBottom = getLineBottom(layout, i);
                    int middleLinesLeft = (int) layout.getLineLeft(i);
                    int middleLinesRight = (int) layout.getLineRight(i);
                    drawUnderline(canvas, middleLinesLeft, middleLinesTop, middleLinesRight, middleLinesBottom);
                });

        int lastLineTop = getLineTop(layout, spanEndLine);
        int lastLineBottom = getLineBottom(layout, spanEndLine);
        int lineLeft = (int) (layout.getParagraphDirection(spanEndLine) == Layout.DIR_RIGHT_TO_LEFT
                ? layout.getLineRight(spanEndLine) : layout.getLineLeft(spanEndLine));
        drawUnderline(canvas, lineLeft, lastLineTop, spanEndX, lastLineBottom);
    }


    private void drawUnderline(Canvas canvas, int left, int top, int right, int bottom) {
        // Sorting the x values keeps the bounds valid when an RTL rectangle has left greater than
        // right.
        drawable.setBounds(Math.min(left, right), top, Math.max(left, right), bottom );
        drawable.draw(canvas);
    }

}
