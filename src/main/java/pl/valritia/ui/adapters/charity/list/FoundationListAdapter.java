/*
 * Shows a list of foundations in a RecyclerView and hands each row to FoundationListViewHolder
 * together with the user's current charity option. Row taps reach the private
 * OnItemSelectedListener relay. The relay turns the tapped item into its code name or its URL and
 * forwards that to the OnFoundationSelectedListener given to the constructor. The list and the
 * option are always replaced together by setFoundations, which redraws every row.
 */
package pl.valritia.ui.adapters.charity.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.databinding.RowFoundationItemBinding;
import pl.valritia.adapters.charity.FoundationListItem;

public class FoundationListAdapter extends RecyclerView.Adapter<FoundationListViewHolder> {

    private OnFoundationSelectedListener onClickListener;
    private List<FoundationListItem> foundations = new ArrayList<>();
    private String userCharityOption;

    /**
     * One relay instance is shared by all holders. It checks the outer listener for null, so rows
     * can be tapped safely even when the adapter was built without one.
     */
    private OnItemSelectedListener listener = new OnItemSelectedListener() {

        @Override
        public void onItemCLicked(FoundationListItem item) {
            if (onClickListener != null) {
                onClickListener.onFoundationClicked(item.getCodeName());
            }
        }

        @Override
        public void onLinkClicked(FoundationListItem item) {
            if (onClickListener != null) {
                onClickListener.onLinkClicked(item.getUrl());
            }
        }
    };

    public FoundationListAdapter(OnFoundationSelectedListener listener) {
        onClickListener = listener;
    }

    /**
     * Stores the caller's list as is, not a copy. A null option tells the holder that no
     * foundation is chosen, which leaves every row enabled and hides the status area.
     */
    public void setFoundations(List<FoundationListItem> foundations, String userCharityOption) {
        this.foundations = foundations;
        this.userCharityOption = userCharityOption;
        notifyDataSetChanged();
    }

    @Override
    public FoundationListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowFoundationItemBinding binding = RowFoundationItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );

        return new FoundationListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(FoundationListViewHolder holder, int position) {
        holder.bind(foundations.get(position), listener, userCharityOption);
    }

    @Override
    public int getItemCount() {
        return foundations.size();
    }

    interface OnItemSelectedListener {
        void onItemCLicked(FoundationListItem item);
        void onLinkClicked(FoundationListItem item);
    }

    public interface OnFoundationSelectedListener {
        void onFoundationClicked(String codeName);
        void onLinkClicked(String url);
    }
}
