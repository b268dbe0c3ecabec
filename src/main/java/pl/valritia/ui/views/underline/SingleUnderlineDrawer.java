package pl.valritia.ui.views.underline;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;

/**
 * Draws one band under a span that stays on one line, from its start offset to its end offset.
 */
public final class SingleUnderlineDrawer extends TextUnderlineDrawer {

	private final Drawable drawable;

	public SingleUnderlineDrawer(Drawable drawable) {
		this.drawable = drawable;
	}

	@Override
	public void draw(Canvas canvas, Layout layout, int startLine, int endLine, int startOffset, int endOffset) {
		final int top = getLineTop(layout, startLine);
		final int bottom = getLineBottom(layout, startLine);
		drawable.setBounds(Math.min(startOffset, endOffset), top, Math.max(startOffset, endOffset), bottom);
		drawable.draw(canvas);
	}
}
