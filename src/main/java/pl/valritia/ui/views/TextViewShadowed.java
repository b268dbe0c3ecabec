/*
 * Text view that casts its elevation shadow from a custom outline. At construction it reads
 * dimension resources and the shadowAlpha styled attribute, then installs an outline provider. The
 * platform asks that provider for the outline, which is a rounded rectangle copied from the
 * current background's bounds. It is drawn with the configured alpha and a corner radius of twice
 * the radius field.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatTextView;

import pl.valritia.R;

public class TextViewShadowed extends AppCompatTextView {
    private int radius;
    private int offsetHorizontal;
    private int offset;

    public TextViewShadowed(Context context) {
        super(context);
        init(null);
    }

    public TextViewShadowed(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TextViewShadowed(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * radius is read lazily inside getOutline, so it only has to be set before the first outline
     * request; bindView sets it before the provider is even installed.
     */
    private void init(AttributeSet attrs) {
        bindView();
        confView(attrs);
    }

    private void confView(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.TextViewShadowed, 0, 0);
        try {
            // 0.3f applies when shadowAlpha is absent, including when attrs is null.
            initOutlinePorvider(a.getFloat(R.styleable.TextViewShadowed_shadowAlpha, 0.3f));
        } finally {
            a.recycle();
        }
    }


    private void initOutlinePorvider(float alpha) {
        // The anonymous provider captures alpha once but reads radius and the background bounds on
        // every call, so a new background is picked up whenever the outline is recomputed.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                Rect outlineRect = new Rect();
                view.getBackground().copyBounds(outlineRect);
                outline.setAlpha(alpha);
                outline.setRoundRect(outlineRect, radius*2);
            }
        });
    }


    /**
     * Shrinks bounds in place about its center to ratioWidth and ratioHeight of its size. For
     * example, a 100-pixel-wide rect with ratioWidth 0.8 keeps 80 pixels, moving each side in by
     * 10. Fractional insets are truncated by the int casts.
     */
    private void setScale(Rect bounds, float ratioWidth, float ratioHeight) {
        float centerX = bounds.width() * ratioWidth;
        float centerY = bounds.height() * ratioHeight;
        float distX = (bounds.width() - centerX) / 2;
        float distY = (bounds.height() - centerY) / 2;
        bounds.set((int) (bounds.left + distX), (int) (bounds.top + distY), (int) (bounds.right - distX), (int) (bounds.bottom - distY));
    }

    private void bindView() {
        radius = getResources().getDimensionPixelOffset(R.dimen.switch_thumb_radius);
        offset = getResources().getDimensionPixelOffset(R.dimen.offset_large);
        offsetHorizontal = getResources().getDimensionPixelOffset(R.dimen.offset_default);

    }
}
