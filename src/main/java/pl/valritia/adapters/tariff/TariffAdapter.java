/*
 * Backs a RecyclerView list of tariffs with one selectable entry, drawing each row through
 * TariffViewHolder.bind. Items, the selection and the private flag arrive through setItems or
 * setSelected. A row click goes to the shared listener field, which records the selection, redraws
 * every row and forwards the item to the constructor's OnTariffSelectedListener. Rows are matched
 * to items by equals, through indexOf and remove.
 */
package pl.valritia.adapters.tariff;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.R;
import pl.valritia.data.TariffListItem;

public class TariffAdapter extends RecyclerView.Adapter<TariffViewHolder> {

    private List<TariffListItem> items = new ArrayList<>();
    /**
     * May be null or absent from items, in which case no row draws as selected or as its upper
     * neighbour.
     */
    private TariffListItem selected;
    private OnTariffSelectedListener tariffSelectedListener;

    private boolean isPrivate;

    public TariffAdapter(OnTariffSelectedListener tariffSelectedListener) {
        this.tariffSelectedListener = tariffSelectedListener;
    }

    /**
     * One instance is shared by every holder; a full redraw is needed because the new and old
     * selected rows and both their upper neighbours change look.
     */
    private OnItemSelectedListener listener = new OnItemSelectedListener() {
        @Override
        public void onItemCLicked(TariffListItem info) {
            selected = info;
            notifyDataSetChanged();
            if (tariffSelectedListener != null) {
                tariffSelectedListener.onTariffSelected(info);
            }
        }
    };

    public void setSelected(TariffListItem selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    public void setItems(List<TariffListItem> items, TariffListItem selected, boolean isPrivate) {
        this.isPrivate = isPrivate;
        // Held by reference, so removeTariff later removes from the caller's own list.
        this.items = items;
        this.selected = selected;
        notifyDataSetChanged();
    }

    public void updateTariffData(TariffListItem tariff) {
        // Only the matching row is rebound, and it reads the element stored in items rather than
        // the argument.
        int index = this.items.indexOf(tariff);

        if (index != -1) {
            notifyItemChanged(index);
        }
    }

    public void removeTariff(TariffListItem tariff) {
        if (items.remove(tariff)) {
            notifyDataSetChanged();
        }
    }

    public TariffListItem getSelected() {
        return selected;
    }

    @Override
    public TariffViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tariff, parent, false);
        return new TariffViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(TariffViewHolder holder, int position) {
        holder.bind(items.get(position), selected, isPrivate, isNextSelected(position));
    }

    /**
     * With selected at index 3, row 2 returns true; when selected is null or missing, indexOf
     * gives -1, which no position + 1 can equal.
     */
    private boolean isNextSelected(int position) {
        return items.indexOf(selected) == position + 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnTariffSelectedListener {
        void onTariffSelected(TariffListItem item);
    }

    interface OnItemSelectedListener {
        void onItemCLicked(TariffListItem info);
    }
}
