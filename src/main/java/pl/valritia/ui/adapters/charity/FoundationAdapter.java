/*
 * RecyclerView adapter for a single-choice list of FoundationListItem entries, where the selection
 * is stored on the items themselves. A tap runs the internal listener, which marks the tapped item
 * as selected, redraws all rows and then reports the item's code name to the listener given at
 * construction.
 */
package pl.valritia.ui.adapters.charity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.adapters.charity.FoundationListItem;
import pl.valritia.databinding.RowFoundationBinding;

public class FoundationAdapter extends RecyclerView.Adapter<FoundationViewHolder> {

    private List<FoundationListItem> foundations = new ArrayList<>();
    private OnItemSelectedListener listener = item -> {
        // Marks each item by equality with the tapped one, so every item equal to it ends up
        // selected and all others are cleared.
        Stream.of(foundations).forEach(item1 -> item1.setSelected(item1.equals(item)));
        notifyDataSetChanged();
        if (this.onClickListener != null) {
            this.onClickListener.onFoundationClicked(item.getCodeName());
        }
    };
    private OnFoundationSelectedListener onClickListener;

    public FoundationAdapter(OnFoundationSelectedListener listener) {
        onClickListener = listener;
    }

    public void setFoundations(List<FoundationListItem> foundations) {
        // The caller's list is kept by reference, and its items are changed on each tap.
        this.foundations = foundations;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public FoundationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowFoundationBinding binding = RowFoundationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FoundationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull FoundationViewHolder holder, int position) {
        holder.bind(foundations.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return foundations.size();
    }

    interface OnItemSelectedListener {
        void onItemCLicked(FoundationListItem item);
    }

    public interface OnFoundationSelectedListener {
        void onFoundationClicked(String codeName);
    }
}
