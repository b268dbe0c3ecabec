/*
 * Shows SelectableElement charity options as a single-choice radio list and tracks which one is
 * selected. Each holder gets the internal listener. A tap stores the element as selected, forwards
 * it to the optional external listener, and then rebinds all rows so only the matching row shows
 * as checked. setOptions replaces the list and chooses the initial selection.
 */
package pl.valritia.adapters.charity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.R;
import pl.valritia.ui.adapters.SelectableElement;

public class CharityOptionAdapter extends RecyclerView.Adapter<CharityOptionViewHolder> {
    /**
     * Replaced by reference in setOptions.
     */
    private List<SelectableElement> charityOptions = new ArrayList<>();
    private SelectableElement selected;
    /**
     * Internal callback handed to every holder; it updates the selection first, then notifies
     * outside, then redraws.
     */
    private OnItemSelectedListener listener = selected -> {
        this.selected = selected;
        if (null != this.onClickListener) {
            this.onClickListener.onItemCLicked(selected);
        }
        notifyDataSetChanged();

    };
    /**
     * External listener set through setListener; it may stay null.
     */
    private OnItemSelectedListener onClickListener;

    public void setListener(OnItemSelectedListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public SelectableElement getSelected() {
        return selected;
    }

    public void setOptions(List<SelectableElement> options, SelectableElement selected) {
        this.charityOptions = options;
        // An explicit selection wins, otherwise the first option is picked. With an empty list and
        // a null selection, the previous selection is kept.
        if (null != selected) {
            this.selected = selected;
        } else if (options.size() > 0) {
            this.selected = options.get(0);
        }
        notifyDataSetChanged();
    }

    @Override
    public CharityOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_charity_option, parent, false);
        return new CharityOptionViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(CharityOptionViewHolder holder, int position) {
        // The holder decides the checked state by comparing with equals against the current
        // selection.
        holder.bind(charityOptions.get(position), selected);
    }

    @Override
    public int getItemCount() {
        return charityOptions.size();
    }

    public interface OnItemSelectedListener {
        void onItemCLicked(SelectableElement element);
    }
}
