/*
 * Shows BlikAliases in a RecyclerView, one row per alias with its id and name, and passes a tapped
 * alias to the OnBlikAliasesClickedListener given to the constructor. The list comes in separately
 * through setBlikAliasesList and has to be set before the RecyclerView asks for the item count,
 * because getItemCount and onBindViewHolder read it directly. The setter itself does not call
 * notifyDataSetChanged.
 */
package pl.valritia.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.valritia.R;
import pl.valritia.data.BlikAliases;

public class BlikAliasesAdapter extends RecyclerView.Adapter<BlikAliasesAdapter.BlikAliasesViewHolder> {
    /**
     * Null until setBlikAliasesList is called; the adapter uses this reference as given.
     */
    private List<BlikAliases> blikAliasesList;
    private OnBlikAliasesClickedListener listener;

    public void setBlikAliasesList(List<BlikAliases> blikAliasesList) {
        this.blikAliasesList = blikAliasesList;
    }

    public class BlikAliasesViewHolder extends RecyclerView.ViewHolder {

        private TextView aliasId;
        private TextView aliasName;

        /**
         * Only onCreateViewHolder builds holders; each holder finds its two labels once and
         * installs its click handler.
         */
        private BlikAliasesViewHolder(View itemView) {
            super(itemView);

            aliasId = itemView.findViewById(R.id.rowBlikAliasId);
            aliasName = itemView.findViewById(R.id.rowBlikAliasName);

            // The alias is looked up by the holder's adapter position when the click happens, not
            // when the row is bound, so a recycled holder reports whichever alias its row shows
            // now.
            itemView.setOnClickListener(v -> {
                BlikAliases aliases = blikAliasesList.get(getAdapterPosition());
                if(aliases != null){
                    // With a null listener, taps are ignored.
                    if(listener != null){
                        listener.aliasSelected(aliases);
                    }
                }
            });
        }
    }

    @Override
    public BlikAliasesAdapter.BlikAliasesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_blik_alias, parent, false);
        return new BlikAliasesAdapter.BlikAliasesViewHolder(contactView);
    }

    @Override
    public void onBindViewHolder(BlikAliasesViewHolder holder, int position) {
        BlikAliases blikAliases = blikAliasesList.get(position);
        holder.aliasId.setText(blikAliases.getId());
        holder.aliasName.setText(blikAliases.getName());
    }

    @Override
    public int getItemCount() {
        return blikAliasesList.size();
    }

    public interface OnBlikAliasesClickedListener{
        void aliasSelected(BlikAliases blikAliases);
    }

    public BlikAliasesAdapter(OnBlikAliasesClickedListener listener){
        this.listener = listener;
    }
}
