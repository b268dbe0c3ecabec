/*
 * RecyclerView adapter that shows SelectableElement options as a single-choice list. The adapter
 * keeps the selected element. Each row gets an internal listener that records the tapped element
 * as selected, notifies the optional outside listener and redraws all rows, so only the matching
 * row stays checked.
 */
package pl.valritia.ui.adapters.charity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.databinding.RowCharityOptionBinding;
import pl.valritia.ui.adapters.SelectableElement;

public class CharityOptionAdapter extends RecyclerView.Adapter<CharityOptionViewHolder> {

    private List<SelectableElement> charityOptions = new ArrayList<>();
    private SelectableElement selected;
    /**
     * Every view holder shares this listener. It sets the selection before calling out, so
     * getSelected already returns the new element inside the outside callback.
     */
    private OnItemSelectedListener listener = selected -> {
        this.selected = selected;
        if (this.onClickListener != null) {
            this.onClickListener.onItemCLicked(selected);
        }
        notifyDataSetChanged();
    };
    private OnItemSelectedListener onClickListener;

    public void setOptions(List<SelectableElement> options, SelectableElement selected) {
        charityOptions = options;
        // A null selection falls back to the first option. With an empty list, the previous
        // selection is kept.
        if (selected != null) {
            this.selected = selected;
        } else {
            if (options.size() > 0) {
                this.selected = options.get(0);
            }
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public CharityOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowCharityOptionBinding binding = RowCharityOptionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CharityOptionViewHolder(binding, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull CharityOptionViewHolder holder, int position) {
        holder.bind(charityOptions.get(position), selected);
    }

    @Override
    public int getItemCount() {
        return charityOptions.size();
    }

    public SelectableElement getSelected() {
        return selected;
    }

    public void setListener(OnItemSelectedListener listener) {
        onClickListener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemCLicked(SelectableElement item);
    }

}
