/*
 * RecyclerView adapter that shows address search results, inflating one row per entry and passing
 * each row its position, its result and the shared click listener. The adapter owns the list and
 * replaces all of it through setLocations, which then redraws every row.
 */
package pl.valritia.ui.adapters.address.last;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.data.AddressSearchResult;
import pl.valritia.databinding.RowSearchAddressesBinding;

public class LastAddressesAdapter extends RecyclerView.Adapter<LastAddressesViewHolder> {

    /**
     * The adapter's own list. The reference never changes; only its contents are replaced.
     */
    private final List<AddressSearchResult> locations;
    private OnAddressClickListener listener;

    public LastAddressesAdapter(OnAddressClickListener listener) {
        this.listener = listener;
        locations = new ArrayList<>();
    }

    @NonNull
    @Override
    public LastAddressesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowSearchAddressesBinding binding = RowSearchAddressesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LastAddressesViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull LastAddressesViewHolder holder, int position) {
        holder.bind(position, locations.get(position), listener);
    }

    /**
     * Copies the entries into the adapter's list, so later adds or removes on the caller's list
     * are not shown until this is called again.
     */
    public void setLocations(List<AddressSearchResult> updatedLocations) {
        locations.clear();
        locations.addAll(updatedLocations);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return locations.size();
    }
}
