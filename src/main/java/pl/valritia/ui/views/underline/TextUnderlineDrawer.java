/*
 * Base for the underline drawers; it supplies the vertical bounds of a line. The first line's top
 * and the last line's bottom are shifted by the layout's padding, and extra line spacing is taken
 * off the bottom of every line except the last.
 */
package pl.valritia.ui.views.underline;

import android.graphics.Canvas;
import android.text.Layout;

public abstract class TextUnderlineDrawer {
	abstract public void draw(Canvas canvas, Layout layout, int startLine, int endLine, int startOffset, int endOffset);

	protected final int getLineTop(Layout layout, int line) {
		int lineTop = layout.getLineTop(line);

		return line == 0 ? lineTop - layout.getTopPadding() : lineTop;
	}

	protected final int getLineBottom(Layout layout, int line) {
		int lineBottom = getLineBottomWithoutSpacing(layout, line);

		boolean isLastLine = line == (layout.getLineCount() - 1);

		if (isLastLine) {
			lineBottom -= layout.getBottomPadding();
		}

		return lineBottom;
	}

	private int getLineBottomWithoutSpacing(Layout layout, int line) {
		int lineBottom = layout.getLineBottom(line);

		boolean isLastLine = line == (layout.getLineCount() - 1);

		float additionalSpacing = layout.getSpacingAdd();
		float multSpacing = layout.getSpacingMultiplier();

		// With height 60, add 0 and multiplier 1.5, the spacing is 60 - 60 / 1.5 = 20, so the
		// bottom moves up 20 px; with multiplier 1, add is subtracted as is.
		if ((additionalSpacing != 0 || multSpacing != 1) && !isLastLine) {
			if (Float.compare(multSpacing, 1.0f) != 0) {
				float lineHeight = getLineHeight(layout, line);
				additionalSpacing = lineHeight - ((lineHeight - additionalSpacing) / multSpacing);
			}

			// The compound assignment narrows the result back to int.
			lineBottom -= additionalSpacing;
		}

		return lineBottom;
	}

	private int getLineHeight(Layout layout, int line) {
		return layout.getLineTop(line + 1) - layout.getLineTop(line);
	}
}
