/*
 * Lists past address search results in a RecyclerView, binding each one to a row_search_addresses
 * row and passing taps to the listener. Data arrives through setLocations, which replaces the
 * whole list and redraws every row.
 */
package pl.valritia.adapters.address.last;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.R;
import pl.valritia.data.AddressSearchResult;

public class LastAddressesAdapter extends RecyclerView.Adapter<LastAddressesViewHolder> {

    private OnAddressClickListener listener;
    /**
     * Final and owned by the adapter; only setLocations changes what it holds.
     */
    private final List<AddressSearchResult> locations;

    public LastAddressesAdapter(OnAddressClickListener listener) {
        this.listener = listener;
        this.locations = new ArrayList<>();
    }

    @Override
    public LastAddressesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search_addresses, parent, false);
        return new LastAddressesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LastAddressesViewHolder holder, final int listPosition) {
        holder.bind(locations.get(listPosition), listener);
    }

    public void setLocations(List<AddressSearchResult> locations) {
        // The items are copied in, so later changes to the caller's list do not reach the adapter
        // until the next setLocations call.
        this.locations.clear();
        this.locations.addAll(locations);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }
}
