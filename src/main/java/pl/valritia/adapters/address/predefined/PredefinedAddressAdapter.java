/*
 * Shows a list of IconHolder entries as address buttons in a RecyclerView. When exactly two
 * entries are present, it sizes each one to half the list's width. The width is tracked through a
 * layout-change listener that is added on attach and removed on detach, and any width change
 * rebinds all rows so each holder gets the new share. updateDataSet replaces the list and rebinds,
 * and taps go straight to the AddressListener given at construction.
 */
package pl.valritia.adapters.address.predefined;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import pl.valritia.R;
import pl.valritia.data.IconHolder;

public class PredefinedAddressAdapter extends RecyclerView.Adapter<PredefinedAddressViewHolder> {

    private List<IconHolder> dataSet;
    private PredefinedAddressViewHolder.AddressListener listener;
    /**
     * Last known RecyclerView width in pixels; null while detached or until a nonzero width has
     * been seen.
     */
    private Integer availableWidth;
    /**
     * Runs after each layout pass; right minus left is the current width, e.g. left 0 and right
     * 720 give 720.
     */
    private View.OnLayoutChangeListener rvResizeListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> updateAvailableWidthIfNeeded(right - left);

    public PredefinedAddressAdapter(PredefinedAddressViewHolder.AddressListener l) {
        this.listener = l;
        dataSet = Collections.emptyList();
    }

    @Override
    public void onBindViewHolder(PredefinedAddressViewHolder holder, int listPosition) {
        holder.bind(dataSet.get(listPosition), getAvailableSpaceForItem(), listener);
    }

    @Override
    public PredefinedAddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false);
        return new PredefinedAddressViewHolder(view);
    }

    private Integer getAvailableSpaceForItem() {
        // Only a two-item list gets a fixed share: a width of 720 gives each item 360. Any other
        // count, or an unknown width, yields null, and the holder then wraps content.
        return availableWidth != null && getItemCount() == 2 ? availableWidth / 2 : null;
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnLayoutChangeListener(rvResizeListener);
        // A list that is already measured may not report a layout change, so the width is read at
        // once; zero means not yet measured and is ignored.
        updateAvailableWidthWhenAttached(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnLayoutChangeListener(rvResizeListener);
        // Reset so that a later attach does not reuse the width of the view just left.
        availableWidth = null;
    }

    public void updateDataSet(List<IconHolder> dataSet) {
        // The caller's list is kept by reference, so changes to it show only after the next
        // notify.
        this.dataSet = dataSet;
        notifyDataSetChanged();
    }

    private void updateAvailableWidthWhenAttached(RecyclerView rv) {
        int measuredWidth = rv.getMeasuredWidth();
        if (measuredWidth != 0) {
            updateAvailableWidthIfNeeded(measuredWidth);
        }
    }

    private void updateAvailableWidthIfNeeded(int currentWidth) {
        if (isCurrentWidthDifferent(currentWidth)) {
            availableWidth = currentWidth;
            // A full rebind is needed because every visible holder must recompute its width from
            // the new value.
            notifyDataSetChanged();
        }
    }

    private boolean isCurrentWidthDifferent(int currentWidth) {
        // The null check comes first so the Integer is never unboxed while null.
        return availableWidth == null || availableWidth != currentWidth;
    }
}
