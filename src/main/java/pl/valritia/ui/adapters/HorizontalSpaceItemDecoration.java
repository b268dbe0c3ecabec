package pl.valritia.ui.adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the items of a horizontal list: startSpace before the first, endSpace after the last and
 * space between each two.
 */
public class HorizontalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int startSpace;
    private final int endSpace;
    private final int space;

    public HorizontalSpaceItemDecoration(int startSpace, int endSpace, int space) {
        this.startSpace = startSpace;
        this.endSpace = endSpace;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        outRect.left = position == 0 ? startSpace : 0;
        outRect.right = position == count - 1 ? endSpace : space;
    }
}
