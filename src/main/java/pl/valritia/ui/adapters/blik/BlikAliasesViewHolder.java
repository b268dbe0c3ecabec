/*
 * Holds the name view and the clickable container of one alias row.
 */
package pl.valritia.ui.adapters.blik;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pl.valritia.data.BlikAliases;
import pl.valritia.databinding.RowBlikAliasBinding;

public class BlikAliasesViewHolder extends RecyclerView.ViewHolder {

    private TextView tvName;
    private View container;

    public BlikAliasesViewHolder(RowBlikAliasBinding binding) {
        super(binding.getRoot());
        bindView(binding);
    }

    void bind(BlikAliases info, BlikAliasesAdapter.OnBlikAliasesClickedListener listener) {
        tvName.setText(info.getName());
        // The click target is the row container, not itemView. It is attached again on each bind,
        // so a recycled row reports its current alias.
        container.setOnClickListener(view -> listener.aliasSelected(info));
    }

    private void bindView(RowBlikAliasBinding binding) {
        tvName = binding.rowBlikAliasTvName;
        container = binding.rowBlikAlias;
    }
}
