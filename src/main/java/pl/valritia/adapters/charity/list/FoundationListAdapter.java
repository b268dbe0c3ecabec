/*
 * Feeds a RecyclerView with foundation rows and turns a row tap into a callback that carries the
 * foundation's code name. setFoundations replaces the list and the user's charity option together,
 * then redraws every row. Each bound row gets the shared internal listener and that option. The
 * internal listener forwards the tapped item's code name to the external listener given to the
 * constructor.
 */
package pl.valritia.adapters.charity.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.R;
import pl.valritia.adapters.charity.FoundationListItem;

public class FoundationListAdapter extends RecyclerView.Adapter<FoundationListViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until setFoundations is called; the list passed
     * there is kept by reference.
     */
    private List<FoundationListItem>     foundations   = new ArrayList<>();
    private OnFoundationSelectedListener onClickListener;
    private String                       userCharityOption;
    /**
     * One listener is shared by all rows; with a null external listener, taps are dropped
     * silently.
     */
    private OnItemSelectedListener       listener      = item -> {
        if (onClickListener != null) {
            onClickListener.onFoundationClicked(item.getCodeName());
        }
    };

    /**
     * The list and the option are swapped together and notifyDataSetChanged rebinds every row,
     * because the option changes how each row draws, not only rows whose data changed.
     */
    public void setFoundations(List<FoundationListItem> foundations, String userCharityOption) {
        this.foundations = foundations;
        this.userCharityOption = userCharityOption;
        notifyDataSetChanged();
    }


    public FoundationListAdapter(OnFoundationSelectedListener listener) {
        this.onClickListener = listener;
    }

    @Override
    public FoundationListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View                     view           = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.row_foundation_item, parent, false);
        return new FoundationListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FoundationListViewHolder holder, int position) {
        // userCharityOption may be null here; the holder treats null as "no option chosen".
        holder.bind(foundations.get(position), listener, userCharityOption);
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
