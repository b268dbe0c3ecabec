/*
 * Draws a divider under each RecyclerView row and, under the last row, an optional attribution
 * drawable aligned to the right edge. getItemOffsets reserves the space: one divider height under
 * ordinary rows and, under the last row, room for the divider, the attribution with margin above
 * and below it, and bottomMargin. onDraw paints into that space and treats the last child
 * differently only once the last adapter item is fully visible. The layout manager must be a
 * LinearLayoutManager, because onDraw casts to it.
 */
package pl.valritia.ui.adapters;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AttributionItemDecoration extends RecyclerView.ItemDecoration{


    /**
     * Reused for every child so drawing does not allocate.
     */
    private final Rect mBounds = new Rect();
    private Drawable divider;
    private Drawable attribution;
    private int margin;
    private boolean showAttribution;
    private int bottomMargin;

    /**
     * Leaves attribution null and showAttribution false; showAttribution must stay false for such
     * an instance, because both offset and draw code read attribution when it is true.
     */
    public AttributionItemDecoration(int divHeight, Drawable divider){
        this.margin = divHeight;
        this.divider = divider;
    }

    public AttributionItemDecoration(Drawable divider, Drawable attribution, int divHeight) {
        this.attribution = attribution;
        this.divider = divider;
        this.margin = divHeight;
        this.showAttribution = true;
    }

    public void setBottomMargin(int margin) {
        this.bottomMargin = margin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() == null) return;

        int position = parent.getChildAdapterPosition(view);
        if (position == parent.getAdapter().getItemCount() -1) {
            if(showAttribution) {
                // Example: attribution 40px, divider 2px, margin 8, bottomMargin 16 gives 40 + 2 +
                // 16 + 16 = 74px below the last row.
                outRect.bottom = attribution.getIntrinsicHeight() + divider.getIntrinsicHeight() + margin * 2 + bottomMargin;
            }else{
                outRect.bottom = divider.getIntrinsicHeight() + bottomMargin;
            }
        }else {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }
    }

    public void setShowAttribution(boolean showAttribution) {
        this.showAttribution = showAttribution;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        c.save();
        final int left;
        final int right;
        // With clipToPadding, dividers span only the padded width and drawing is clipped to the
        // padded area.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            c.clipRect(left, parent.getPaddingTop(), right,parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        int itemCount = parent.getAdapter().getItemCount();
        // findLastCompletelyVisibleItemPosition returns -1 when no item is fully visible, so the
        // last-row branch is skipped.
        int last = ((LinearLayoutManager) parent.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        final boolean isLastItemCompletlyVisible = last == itemCount - 1;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // Adding translationY lets dividers follow rows while they animate.
            final int bottom = mBounds.bottom + Math.round(child.getTranslationY());

            // Assumes the last child is the last adapter item once that item is fully visible.
            // With attribution off, its divider is drawn at the top of its reserved space.
            if (isLastItemCompletlyVisible && i == childCount - 1){
                if(showAttribution) {
                    // The example from getItemOffsets places the attribution at
                    // bottom-64..bottom-24 and the divider at bottom-74..bottom-72, right under
                    // the row's content, since bottom includes the 74px reserved below it.
                    attribution.setBounds(right - attribution.getIntrinsicWidth(),
                            bottom - attribution.getIntrinsicHeight() - margin - bottomMargin,
                            right,
                            bottom - margin - bottomMargin);
                    attribution.draw(c);

                    divider.setBounds(left,
                            bottom - attribution.getIntrinsicHeight() - 2 * margin - bottomMargin - divider.getIntrinsicHeight(),
                            right,
                            bottom - attribution.getIntrinsicHeight() - 2 * margin - bottomMargin);
                    divider.draw(c);
                } else {
                    divider.setBounds(left,
                            bottom - bottomMargin - divider.getIntrinsicHeight(),
                            right,
                            bottom - bottomMargin);
                    divider.draw(c);
                }
            }else{
                // Ordinary rows get the divider in the bottom divider-height of their decorated
                // bounds, the exact space getItemOffsets reserved.
                final int top = bottom - divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }

        }
        // restore undoes the clipRect so later drawing on the canvas is not clipped.
        c.restore();
    }
}
