/*
 * Binds one search result to a row. A tap calls the listener, the icon comes from the result, and
 * the text is either a name above a detail line or a single formatted address.
 */
package pl.valritia.adapters.address.last;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.valritia.R;
import pl.valritia.data.AddressSearchResult;

class LastAddressesViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rowAddressName) TextView tvName;
    @BindView(R.id.rowAddressDetails) TextView tvDetails;
    @BindView(R.id.addressIcon) ImageView ivIcon;

    LastAddressesViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    void bind(AddressSearchResult location, OnAddressClickListener listener) {
        itemView.setOnClickListener(v -> listener.onAddressClicked(location));

        ivIcon.setImageResource(location.getIconResource());

        // Two lines appear only when the result asks for them and has a name. Otherwise the
        // details view is hidden, so a row recycled from a two-line result does not keep an old
        // detail line.
        if (location.showDoubleInfo() && location.getName() != null) {
            tvName.setText(location.getName());
            tvDetails.setText(location.getFormattedAddress(true));
            tvDetails.setVisibility(View.VISIBLE);
        } else {
            tvName.setText(location.getFormattedAddress());
            tvDetails.setVisibility(View.GONE);
        }
    }
}
