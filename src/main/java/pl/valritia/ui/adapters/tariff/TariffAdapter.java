/*
 * Feeds a RecyclerView with a list of tariff entries and keeps track of which entry is selected.
 * Clicks from the view holders go through the internal listener. That listener moves the selection
 * only for non-advertisement entries and then passes every click on to the outside listener. Each
 * bind hands the holder the selection, the private flag and whether the next row is selected or is
 * a simple advert, so the holder can pick its background.
 */
package pl.valritia.ui.adapters.tariff;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.data.TariffListItem;
import pl.valritia.databinding.ViewTariffBinding;

public class TariffAdapter extends RecyclerView.Adapter<TariffViewHolder> {

    private boolean isPrivate;
    private List<TariffListItem> items = new ArrayList<>();
    private TariffListItem selected;
    private OnTariffSelectedListener tariffSelectedListener;

    /**
     * Any selection change refreshes the whole list, not just the two changed rows, because the
     * row above the old or new selection also changes its background through isNextSelected.
     */
    private OnItemSelectedListener listener = tariffListItem -> {
        if (!tariffListItem.isAdvertisement()) {
            selected = tariffListItem;
            notifyDataSetChanged();
        }
        if (tariffSelectedListener != null) {
            tariffSelectedListener.onTariffSelected(tariffListItem);
        }
    };

    public TariffAdapter(OnTariffSelectedListener tariffSelectedListener) {
        this.tariffSelectedListener = tariffSelectedListener;
    }

    /**
     * Set selected tariff
     *
     * @param selected selected {@link TariffListItem}
     */
    public void setSelected(TariffListItem selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    /**
     * The given list is stored as is, not copied, so removeTariff later removes from that same
     * list object.
     */
    public void setItems(List<TariffListItem> items, TariffListItem selected, boolean isPrivate) {
        this.isPrivate = isPrivate;
        this.items = items;
        this.selected = selected;
        notifyDataSetChanged();
    }

    /**
     * The row is found with indexOf, so equals decides which position is refreshed; an item not in
     * the list refreshes nothing.
     */
    public void updateTariffData(TariffListItem tariffListItem) {
        int i = items.indexOf(tariffListItem);
        if (i != -1) {
            notifyItemChanged(i);
        }
    }

    public void removeTariff(TariffListItem tariffListItem) {
        if (items.remove(tariffListItem)) {
            notifyDataSetChanged();
        }
    }

    @Override
    public TariffViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewTariffBinding binding = ViewTariffBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TariffViewHolder(binding, listener);
    }

    @Override
    public void onBindViewHolder(TariffViewHolder holder, int position) {
        holder.bind(items.get(position), selected, isPrivate, isNextSelected(position) || isNextSimpleAdvert(position));
    }

    /**
     * If selected is null or not in the list, indexOf gives -1, which no row's position + 1 can
     * equal. Example: with the selection at index 3, only the row at position 2 returns true.
     */
    private boolean isNextSelected(int position) {
        int i = items.indexOf(selected);
        return i == position + 1;
    }

    /**
     * The last row has no next item and returns false. An advert counts as simple only when it has
     * no advertisement details, which matches the image-only layout in the holder.
     */
    private boolean isNextSimpleAdvert(int position) {
        if (items.size() > position + 1) {
            TariffListItem next = items.get(position + 1);
            return next.isAdvertisement() && next.getAdvertisementDetails() == null;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public TariffListItem getSelected() {
        return selected;
    }

    interface OnItemSelectedListener {
        void onItemCLicked(TariffListItem tariffListItem);
    }

    public interface OnTariffSelectedListener {
        void onTariffSelected(TariffListItem tariffListItem);
    }
}
