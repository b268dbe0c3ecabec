/*
 * Holds the views of one search-result row and fills them from an AddressSearchResult. The click
 * listener is attached again on every bind, so a recycled row reports its current result.
 */
package pl.valritia.ui.adapters.address.last;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pl.valritia.data.AddressSearchResult;
import pl.valritia.databinding.RowSearchAddressesBinding;

class LastAddressesViewHolder extends RecyclerView.ViewHolder {

    private TextView tvName;
    private TextView tvDetails;
    private ImageView ivIcon;
    private View topDivider;

    LastAddressesViewHolder(RowSearchAddressesBinding binding) {
        super(binding.getRoot());
        bindView(binding);
    }


    void bind(int position, AddressSearchResult location, final OnAddressClickListener listener) {
        itemView.setOnClickListener(view -> listener.onAddressClicked(location));
        ivIcon.setImageResource(location.getIconResource());
        // Only the first row shows the top divider: position 0 shows it and position 3 hides it.
        // Both cases are set because rows are recycled.
        topDivider.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        // Two lines are shown only when the result asks for double info and has a name. Otherwise
        // the formatted address goes in the name view and the details line is hidden.
        if (location.showDoubleInfo() && location.getName() != null) {
            tvName.setText(location.getName());
            tvDetails.setText(location.getFormattedAddress(true));
            tvDetails.setVisibility(View.VISIBLE);
        } else {
            tvName.setText(location.getFormattedAddress());
            tvDetails.setVisibility(View.GONE);
        }
    }

    private void bindView(RowSearchAddressesBinding binding) {
        tvName = binding.rowAddressName;
        tvDetails = binding.rowAddressDetails;
        ivIcon = binding.addressIcon;
        topDivider = binding.topDivider;
    }
}
