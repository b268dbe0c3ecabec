/*
 * Adds empty space below the last RecyclerView row only. The gap is margin + marginToolbar +
 * marginActionBar, for example 16 + 56 + 0 = 72px. It is read each time offsets are computed, so
 * setter changes apply on the next layout pass.
 */
package pl.valritia.ui.adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BottomSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int marginActionBar;
    private int margin;
    private int marginToolbar;


    public BottomSpaceItemDecoration(int height) {
        this.margin = height;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }


    public void setMarginActionBar(int marginActionBar) {
        this.marginActionBar = marginActionBar;
    }

    public void setMarginToolbar(int marginToolbar) {
        this.marginToolbar = marginToolbar;
    }

    public int getMarginToolbar() {
        return marginToolbar;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The RecyclerView must have an adapter, since getAdapter() is used without a check; other
        // rows keep the zero offsets RecyclerView passes in.
        if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = margin + marginToolbar + marginActionBar;
        }
    }

    public int getMargin() {
        return margin;
    }
}
