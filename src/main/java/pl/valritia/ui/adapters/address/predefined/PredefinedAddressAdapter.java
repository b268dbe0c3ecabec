/*
 * RecyclerView adapter for IconHolder entries that sizes its items from the width of the
 * RecyclerView it is attached to. While attached, a layout-change listener and an initial
 * measurement keep availableWidth current, and any change to that width rebinds every row. When
 * exactly two items are shown, each row gets half the width; otherwise rows get no width and wrap
 * their content. Detaching removes the listener and clears the stored width.
 */
package pl.valritia.ui.adapters.address.predefined;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import pl.valritia.data.IconHolder;
import pl.valritia.databinding.ItemAddressBinding;

public class PredefinedAddressAdapter extends RecyclerView.Adapter<PredefinedAddressViewHolder> {

    private PredefinedAddressViewHolder.AddressListener listener;
    private List<IconHolder> dataSet;
    /**
     * Last known RecyclerView width in pixels, or null when it is not known or the adapter is
     * detached.
     */
    private Integer availableWidth;

    private View.OnLayoutChangeListener rvResizeListener = (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
            updateAvailableWidthIfNeeded(right - left);

    public PredefinedAddressAdapter(PredefinedAddressViewHolder.AddressListener listener) {
        this.listener = listener;
        this.dataSet = Collections.emptyList();
    }

    @Override
    public void onBindViewHolder(PredefinedAddressViewHolder holder, int listPosition) {
        holder.bind(dataSet.get(listPosition), getAvailableSpaceForItem(), listener);
    }

    @NonNull
    @Override
    public PredefinedAddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAddressBinding binding = ItemAddressBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PredefinedAddressViewHolder(binding);
    }

    /**
     * For example, a width of 1080 with two items gives 540 per item. With one or three items, or
     * with no width yet, this returns null.
     */
    private Integer getAvailableSpaceForItem() {
        if (availableWidth != null && getItemCount() == 2) {
            return availableWidth / 2;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnLayoutChangeListener(rvResizeListener);
        // Reads the current width at once instead of waiting for the next layout change. A width
        // of zero is treated as not yet measured and skipped.
        updateAvailableWidthWhenAttached(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnLayoutChangeListener(rvResizeListener);
        availableWidth = null;
    }

    public void updateDataSet(List<IconHolder> dataSet) {
        this.dataSet = dataSet;
        notifyDataSetChanged();
    }

    private void updateAvailableWidthWhenAttached(RecyclerView rv) {
        int measuredWidth = rv.getMeasuredWidth();
        if (measuredWidth != 0) {
            updateAvailableWidthIfNeeded(measuredWidth);
        }
    }

    private void updateAvailableWidthIfNeeded(int newWidth) {
        if (isCurrentWidthDifferent(newWidth)) {
            availableWidth = newWidth;
            notifyDataSetChanged();
        }
    }

    private boolean isCurrentWidthDifferent(int newWidth) {
        // availableWidth is unboxed for the comparison, so null must be checked first.
        return availableWidth == null || availableWidth != newWidth;
    }
}
