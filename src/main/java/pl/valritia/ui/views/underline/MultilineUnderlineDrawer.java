/*
 * Draws an underline for a text range spanning two or more layout lines. It stretches one drawable
 * over the covered part of each line, from the line's top to its bottom as measured by the base
 * class.
 */
package pl.valritia.ui.views.underline;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;

import com.annimon.stream.IntStream;

public final class MultilineUnderlineDrawer extends TextUnderlineDrawer {

	private final Drawable drawable;

	public MultilineUnderlineDrawer(Drawable drawable) {
		this.drawable = drawable;
	}

	@Override
	public void draw(Canvas canvas, Layout layout, int startLine, int endLine, int startOffset, int endOffset) {
		// The first line runs from the range start to the paragraph's end edge: the right edge for
		// left-to-right text, the left edge for right-to-left.
		int endOfFirstLine = (int) (layout.getParagraphDirection(startLine) == Layout.DIR_RIGHT_TO_LEFT
				? layout.getLineLeft(startLine) : layout.getLineRight(startLine));
		final int firstLineTop = getLineTop(layout, startLine);
		final int firstLineBottom = getLineBottom(layout, startLine);
		drawUnderline(canvas, startOffset, firstLineTop, endOfFirstLine, firstLineBottom);

		IntStream.rangeClosed(startLine + 1, endLine - 1).forEach(line -> {
			int startOfLine = (int) layout.getLineLeft(line);
			int endOfLine = (int) layout.getLineRight(line);
			int top = getLineTop(layout, line);
			int bottom = getLineBottom(layout, line);

			drawUnderline(canvas, startOfLine, top, endOfLine, bottom);

		});

		// The last line runs from the paragraph's start edge to the range end.
		int startOfLine = (int) (layout.getParagraphDirection(endLine) == Layout.DIR_RIGHT_TO_LEFT
				? layout.getLineRight(endLine) : layout.getLineLeft(endLine));
		int lastLineTop = getLineTop(layout, endLine);
		int lastLineBottom = getLineBottom(layout, endLine);

		drawUnderline(canvas, startOfLine, lastLineTop, endOffset, lastLineBottom);
	}


	private void drawUnderline(Canvas canvas, int start, int top, int end, int bottom) {
		// min and max keep the bounds valid when right-to-left coordinates give start > end; the
		// drawable's bounds are reset on each call.
		drawable.setBounds(Math.min(start, end), top, Math.max(start, end), bottom);
		drawable.draw(canvas);
	}
}
