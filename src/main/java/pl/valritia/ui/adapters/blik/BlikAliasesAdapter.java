/*
 * RecyclerView adapter that lists BlikAliases entries and passes a tapped entry to the listener
 * given at construction. The list starts empty. setBlikAliasesList swaps in the caller's list by
 * reference, so later changes to that list need the setter again to be shown. A full redraw
 * follows each swap.
 */
package pl.valritia.ui.adapters.blik;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.data.BlikAliases;
import pl.valritia.databinding.RowBlikAliasBinding;

public class BlikAliasesAdapter extends RecyclerView.Adapter<BlikAliasesViewHolder> {
    private List<BlikAliases> blikAliasesList = new ArrayList<>();
    private OnBlikAliasesClickedListener listener;

    public BlikAliasesAdapter(OnBlikAliasesClickedListener listener) {
        this.listener = listener;
    }

    public void setBlikAliasesList(List<BlikAliases> blikAliasesList) {
        // The list is stored by reference, not copied. Passing null would fail in getItemCount.
        this.blikAliasesList = blikAliasesList;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public BlikAliasesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowBlikAliasBinding binding = RowBlikAliasBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BlikAliasesViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BlikAliasesViewHolder holder, int position) {
        holder.bind(blikAliasesList.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return blikAliasesList.size();
    }

    /**
     * Receives the alias of the row whose container was tapped.
     */
    public interface OnBlikAliasesClickedListener {
        void aliasSelected(BlikAliases alias);
    }
}
