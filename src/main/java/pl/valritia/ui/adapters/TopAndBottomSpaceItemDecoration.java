/*
 * Gives a RecyclerView list padding at its two ends. Each item's offsets come from its adapter
 * position, so the first row gets the top space, the last row gets the bottom space, and other
 * rows get none.
 */
package pl.valritia.ui.adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds topSpace above the first item and bottomSpace below the last.
 */
public class TopAndBottomSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int topSpace;
    private final int bottomSpace;

    public TopAndBottomSpaceItemDecoration(int topSpace, int bottomSpace) {
        this.topSpace = topSpace;
        this.bottomSpace = bottomSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        // With a single item, position 0 is also count - 1, so that one item gets both the top and
        // the bottom space.
        outRect.top = position == 0 ? topSpace : 0;
        outRect.bottom = position == count - 1 ? bottomSpace : 0;
    }
}
