/*
 * Draws a horizontal divider under the rows of a vertical RecyclerView list. getItemOffsets
 * reserves a strip as tall as the divider below every item, and onDraw paints into that strip,
 * inset by the side margins. When the list clips to its padding, drawing is clipped to the padded
 * area. The last visible child gets lastDivider, or nothing when it is null.
 */
package pl.valritia.ui.adapters;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalItemDecoration extends RecyclerView.ItemDecoration {

    private int margin;
    private int marginRight;
    private Drawable divider;
    private Drawable lastDivider;
    private final Rect mBounds = new Rect();

    public VerticalItemDecoration(int margin, Drawable divider) {
        // One margin is used on both sides, and the last row gets no divider.
        this(margin, margin, divider, null);
    }

    /**
     * Insets the dividers by margin on the left and marginRight on the right; a non-null
     * lastDivider is drawn under the last visible child too.
     */
    public VerticalItemDecoration(int margin, int marginRight, Drawable divider, Drawable lastDivider) {
        this.margin = margin;
        this.marginRight = marginRight;
        this.divider = divider;
        this.lastDivider = lastDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() != null) {
            // Every item, the last included, gets the gap, so the space is reserved even when no
            // last divider is drawn.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The matching restore undoes the clip set below.
        c.save();
        final int left;
        final int right;
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            c.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // Adding the translation keeps each divider with its row while the row animates.
            final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
            // The divider fills the bottom of the row's decorated bounds; for example, a bottom of
            // 300 with a 2 px divider spans 298 to 300.
            final int top = bottom - divider.getIntrinsicHeight();

            // The index counts visible children, so "last" means the last row on screen, not
            // necessarily the last adapter item.
            if (i != childCount - 1) {
                divider.setBounds(left + margin, top, right - marginRight, bottom);
                divider.draw(c);
            } else if (lastDivider != null) {
                // lastDivider gets the same bounds, so it is drawn at the main divider's height,
                // not its own.
                lastDivider.setBounds(left + margin, top, right - marginRight, bottom);
                lastDivider.draw(c);
            }
        }
        c.restore();
    }


}
