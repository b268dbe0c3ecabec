/*
 * Text view that paints an underline drawable beneath each span of its text marked with an
 * "underline" Annotation. onDraw hands each marked range to a single-line or a multi-line drawer,
 * both built around the same drawable, and then lets the base class paint the text over it.
 */
package pl.valritia.ui.views.underline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Annotation;
import android.text.Layout;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import com.annimon.stream.Stream;

import pl.valritia.R;

public class CustomTextView extends AppCompatTextView {

	private TextUnderlineDrawer singleLineRenderer;
	private TextUnderlineDrawer multiLineRenderer;

	public static final String UNDERLINE_ANNOTATION = "underline";

	public CustomTextView(Context context) {
		super(context);
		init();
	}

	public CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		// When the drawable can't be loaded, both drawers stay null and onDraw draws no
		// underlines.
		Drawable underlineDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.yellow_underline2);
		if (underlineDrawable != null) {
			singleLineRenderer = new SingleUnderlineDrawer(underlineDrawable);
			multiLineRenderer = new MultilineUnderlineDrawer(underlineDrawable);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Layout layout = getLayout();

		if (layout != null && getText() instanceof Spanned && singleLineRenderer != null && multiLineRenderer != null) {
			// Drawn before super.onDraw so the glyphs end up on top of the underline.
			draw(canvas, (Spanned) getText(), layout);
		}

		super.onDraw(canvas);
	}

	private void draw(Canvas canvas, Spanned spanned, Layout layout) {
		Stream.of(spanned.getSpans(0, spanned.length(), Annotation.class)).forEach(span -> {
			// Only the value is compared; the annotation key is ignored.
			if (span.getValue().equals(UNDERLINE_ANNOTATION)) {
				final int start = spanned.getSpanStart(span);
				final int end = spanned.getSpanEnd(span);

				final int startLine = layout.getLineForOffset(start);
				final int endLine = layout.getLineForOffset(end);

				// Pixel x positions of the range ends within their lines, truncated to int.
				final int startOffset = (int) layout.getPrimaryHorizontal(start);
				final int endOffset = (int) layout.getPrimaryHorizontal(end);

				// A range on one line uses the single-line drawer; anything crossing a line break
				// uses the multi-line one.
				TextUnderlineDrawer renderer = (startLine == endLine) ? singleLineRenderer : multiLineRenderer;
				renderer.draw(canvas, layout, startLine, endLine, startOffset, endOffset);
			}
		});
	}
}
