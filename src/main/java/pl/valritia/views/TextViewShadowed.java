/*
 * Draws a text view whose outline, which the platform uses to cast an elevation shadow, is a
 * rounded rectangle with an adjustable alpha. Construction binds pixel dimensions through
 * ButterKnife, then reads the shadowAlpha attribute and installs the outline provider. The
 * provider reads radius each time the outline is computed, not when it is created. shadowAlpha
 * defaults to 0.3 when unset.
 */
package pl.valritia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindDimen;
import butterknife.ButterKnife;

import pl.valritia.R;

public class TextViewShadowed extends AppCompatTextView {

    /**
     * Pixel size from resources; the outline's corner radius is twice this value.
     */
    @BindDimen(R.dimen.switch_thumb_radius)
    int radius;
    @BindDimen(R.dimen.offset_large)
    int offset;
    @BindDimen(R.dimen.offset_default)
    int offsetHorizontal;

    public TextViewShadowed(Context context) {
        super(context);
        init(null);
    }


    public TextViewShadowed(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TextViewShadowed(Context context, AttributeSet attrs, int defStyle) {
        // This constructor passes the caller's defStyle to super.
        super(context, attrs, defStyle);
        init(attrs);

    }

    /**
     * Dimensions are bound before confView, so the fields hold resource values before any outline
     * is requested.
     */
    private void init(AttributeSet attr) {
        ButterKnife.bind(this);
        confView(attr);
    }

    private void confView(AttributeSet attr) {
        // Uses 0 for both default style arguments, so the defStyle given to the constructor does
        // not affect shadowAlpha; only the XML attributes and the theme can.
        TypedArray a = getContext().obtainStyledAttributes(attr, R.styleable.TextViewShadowed, 0, 0);
        try {
            // Defaults to 0.3 when the attribute is absent or attr is null.
            float alpha = a.getFloat(R.styleable.TextViewShadowed_shadowAlpha, 0.3f);
            initOutlinePorvider(alpha);
        } finally {
            // Recycling in finally returns the array even when reading fails, and it must not be
            // used afterwards.
            a.recycle();
        }
    }


    private void initOutlinePorvider(float alpha) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // A new Rect on each call, filled either from the background or from the view's
                // size.
                Rect bounds = new Rect();
                // Uses the background bounds, or the view's own bounds when there is no background.
                if (view.getBackground() != null) {
                    view.getBackground().copyBounds(bounds);
                } else {
                    bounds.set(0, 0, view.getWidth(), view.getHeight());
                }
                outline.setAlpha(alpha);
                // With a radius of 12 px the outline corners are rounded by 24 px.
                outline.setRoundRect(bounds, radius * 2);
            }
        });


    }

    /**
     * Scales the rect about its centre: a 100 px wide rect with x = 0.8 becomes 80 px wide, so
     * difWidth is 10 and left and right each move 10 px inwards. Factors above 1 enlarge it, and
     * the edges are truncated to int.
     */
    private void setScale(Rect rect, float x, float y) {
        float width = rect.width() * x;
        float height = rect.height() * y;
        float difWidth = (rect.width() - width) / 2.0f;
        float difHeigth = (rect.height() - height) / 2.0f;
        rect.set((int) (rect.left + difWidth), (int) (rect.top + difHeigth), (int) (rect.right - difWidth), (int) (rect.bottom - difHeigth));
    }

}
