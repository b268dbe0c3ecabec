/*
 * Lists foundations as a single-choice radio list, with the selection kept in each
 * FoundationListItem's selected flag. A tap reaches the internal listener, which sets the flag on
 * the item equal to the tapped one and clears it on all others. It then rebinds every row and
 * reports the tapped item's code name to the listener given at construction. setFoundations
 * replaces the list and rebinds.
 */
package pl.valritia.adapters.charity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.R;

public class FoundationAdapter extends RecyclerView.Adapter<FoundationViewHolder> {
    private List<FoundationListItem> foundations = new ArrayList<>();
    private OnItemSelectedListener listener = item -> {
        // Equality is by code name, so items that share a code name are all marked selected
        // together.
        Stream.of(foundations).forEach(foundation -> foundation.setSelected(foundation.equals(item)));
        notifyDataSetChanged();
        if (null != this.onClickListener) {
            // The item built by EMPTY reports an empty code name here.
            this.onClickListener.onFoundationClicked(item.getCodeName());
        }
    };
    private OnFoundationSelectedListener onClickListener;

    public FoundationAdapter(OnFoundationSelectedListener listener) {
        this.onClickListener = listener;
    }

    public void setFoundations(List<FoundationListItem> foundations) {
        // The list is kept by reference, and selection flags already set on the items are shown as
        // given.
        this.foundations = foundations;
        notifyDataSetChanged();
    }

    @Override
    public FoundationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_foundation, parent, false);
        return new FoundationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FoundationViewHolder holder, int position) {
        holder.bind(foundations.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return foundations.size();
    }

    /**
     * Package-private row-to-adapter callback, kept apart from the public callback that receives
     * the code name.
     */
    interface OnItemSelectedListener {
        void onItemCLicked(FoundationListItem element);
    }

    public interface OnFoundationSelectedListener {
        void onFoundationClicked(String foundationCode);
    }
}
