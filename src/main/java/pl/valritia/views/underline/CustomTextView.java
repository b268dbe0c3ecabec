/*
 * Text view that paints a drawable behind text ranges marked with an underline Annotation, as
 * CustomTagHandler produces them. The drawable is loaded once in init, and onDraw hands each
 * marked range to a single-line or multi-line drawer before the text itself is drawn.
 */
package pl.valritia.views.underline;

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


    public static final String UNDERLINE_ANNOTATION = "underline";

    private TextUnderlineDrawer singleLineRenderer;
    private TextUnderlineDrawer multiLineRenderer;

    /**
     * If the drawable can't be loaded both drawers stay null and onDraw draws no underlines.
     */
    private void init() {
        Drawable drawable = AppCompatResources.getDrawable(getContext(), R.drawable.yellow_underline2);
        if (drawable != null) {
            singleLineRenderer = new SingleUnderlineDrawer(drawable);
            multiLineRenderer = new MultilineUnderlineDrawer(drawable);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout != null && getText() instanceof Spanned &&
                singleLineRenderer != null &&
                multiLineRenderer != null) {
            // Drawing before super.onDraw puts the underline beneath the glyphs instead of over
            // them.
            draw(canvas, (Spanned) getText(), layout);
        }
        super.onDraw(canvas);
    }

    private void draw(Canvas canvas, Spanned text, Layout layout) {
        // Every Annotation over the whole text is read, and only those whose value is "underline"
        // are drawn; the key is ignored.
        Annotation[] annotations = text.getSpans(0, text.length(), Annotation.class);

        Stream.of(annotations).forEach(annotation -> {
            if (annotation.getValue().equals(UNDERLINE_ANNOTATION)) {
                int spanStart = text.getSpanStart(annotation);
                int spanEnd = text.getSpanEnd(annotation);

                int spanStartLine = layout.getLineForOffset(spanStart);
                int spanEndLine = layout.getLineForOffset(spanEnd);

                // getPrimaryHorizontal gives the x of each offset on its own line, which the
                // drawers use as the start and end edges of the range.
                int spanStartX = (int) layout.getPrimaryHorizontal(spanStart);
                int spanEndX = (int) layout.getPrimaryHorizontal(spanEnd);

                // A range inside one line needs one rectangle; otherwise the multi-line drawer
                // splits it per line.
                boolean isSingleLine = spanStartLine == spanEndLine;

                if (isSingleLine) {
                    this.singleLineRenderer.draw(canvas, layout, spanStartLine, spanEndLine, spanStartX, spanEndX);
                } else {
                    this.multiLineRenderer.draw(canvas, layout, spanStartLine, spanEndLine, spanStartX, spanEndX);
                }
            }
        });
    }

}
