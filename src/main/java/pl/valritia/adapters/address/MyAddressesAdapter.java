/*
 * Shows IconHolder address shortcuts in a RecyclerView and shares the list's width among them.
 * While attached, it watches the RecyclerView's layout, stores its width and rebinds every row
 * when that width changes. Each bind gives the holder the width divided by the item count, or null
 * while the width is unknown. Taps and remove requests go to the listener given at construction.
 */
package pl.valritia.adapters.address;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import pl.valritia.R;
import pl.valritia.data.IconHolder;

public class MyAddressesAdapter extends RecyclerView.Adapter<AddressViewHolder> {

    private OnAddressItemClickListener listener;
    private List<IconHolder> dataSet;

    /**
     * Null until the RecyclerView has a known non-zero width, and set back to null on detach.
     */
    private Integer availableWidth;

    private View.OnLayoutChangeListener rvResizeListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
        // Every layout pass reports the view's current width; updateAvailableWidthIfNeeded ignores
        // widths that have not changed.
        int newWidth = right - left;
        updateAvailableWidthIfNeeded(newWidth);
    };

    public MyAddressesAdapter(OnAddressItemClickListener listener) {
        this.listener = listener;
        // Starts empty so counting and binding work before updateDataSet is called.
        this.dataSet = Collections.emptyList();
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_address_item, parent, false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AddressViewHolder holder, final int listPosition) {
        holder.bind(dataSet.get(listPosition), getAvailableSpaceForItem(), listener);
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnLayoutChangeListener(rvResizeListener);
        // The RecyclerView may already be laid out when it attaches and see no later layout
        // change, so its current measured width is read here.
        updateAvailableWidthWhenAttached(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnLayoutChangeListener(rvResizeListener);
        // Clearing the width makes a later attach start fresh instead of reusing an old size.
        availableWidth = null;
    }

    public void updateDataSet(List<IconHolder> dataSet) {
        // The list is kept by reference, not copied.
        this.dataSet = dataSet;
        notifyDataSetChanged();
    }

    private Integer getAvailableSpaceForItem() {
        if (availableWidth == null || getItemCount() == 0) {
            return null;
        }
        // Integer division: 1000 px over 3 items gives 333 each, and the holder then widens any
        // tile below its default width.
        return availableWidth / getItemCount();
    }

    private void updateAvailableWidthWhenAttached(RecyclerView rv) {
        int width = rv.getMeasuredWidth();
        if (width != 0) {
            updateAvailableWidthIfNeeded(width);
        }
    }

    private void updateAvailableWidthIfNeeded(int newWidth) {
        if (isCurrentWidthDifferent(newWidth)) {
            availableWidth = newWidth;
            notifyDataSetChanged();
        }
    }

    private boolean isCurrentWidthDifferent(int newWidth) {
        // The comparison unboxes the field; checking for null first keeps that from throwing.
        return availableWidth == null || availableWidth != newWidth;
    }
}
