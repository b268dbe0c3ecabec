/*
 * Lists PrefixItem rows, some of which are section headers, and marks as checked the one equal to
 * the selected item. The selection is kept here rather than in the rows, and is compared at bind
 * time. Both setSelected and setDataSet redraw every row to move the check. A tap is only passed
 * out through OnPrefixSelectedListener; the adapter does not change its own selection on a tap.
 */
package pl.valritia.ui.adapters.prefix;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import pl.valritia.data.PrefixItem;
import pl.valritia.databinding.ViewPrefixBinding;

public class PrefixAdapter extends RecyclerView.Adapter<PrefixViewHolder> {

    /**
     * One listener object is shared by every row.
     */
    private final OnPrefixSelectedListener prefixSelectedListener;
    private List<PrefixItem> dataSet = Collections.emptyList();
    /**
     * May be null, in which case no row is checked, because equals against null returns false.
     */
    private PrefixItem selected;

    public PrefixAdapter(OnPrefixSelectedListener prefixSelectedListener) {
        this.prefixSelectedListener = prefixSelectedListener;
    }

    public void setSelected(PrefixItem selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    public void setDataSet(List<PrefixItem> dataSet, PrefixItem selected) {
        // A null list is stored as empty, so size and get never run on null.
        this.dataSet = dataSet == null ? Collections.emptyList() : dataSet;
        this.selected = selected;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PrefixViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewPrefixBinding itemBinding = ViewPrefixBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PrefixViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull PrefixViewHolder holder, int position) {
        PrefixItem item = dataSet.get(position);
        // Matched with equals, so a different but equal instance still counts as selected.
        holder.bind(item, item.equals(selected), prefixSelectedListener);
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }


    /**
     * Receives the tapped item. The adapter's own selection moves only if the caller then calls
     * setSelected or setDataSet.
     */
    public interface OnPrefixSelectedListener {
        void onPrefixSelected(PrefixItem prefixItem);
    }
}
