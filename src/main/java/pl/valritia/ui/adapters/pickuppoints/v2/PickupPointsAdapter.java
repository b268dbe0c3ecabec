/*
 * Lists pickup points in a RecyclerView, one ViewPp row each, and leaves all drawing to
 * PickupPointViewHolder. setPickupPoints swaps in the caller's list and redraws every row.
 */
package pl.valritia.ui.adapters.pickuppoints.v2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.data.PickupPointContainer;
import pl.valritia.databinding.ViewPpBinding;

public class PickupPointsAdapter extends RecyclerView.Adapter<PickupPointViewHolder> {

    /**
     * Starts empty, so the count is zero before any data arrives.
     */
    private List<PickupPointContainer> pickupPoints = new ArrayList<>();


    public void setPickupPoints(List<PickupPointContainer> pickupPoints) {
        // Stores the caller's list reference as is, so later changes to that list show up at the
        // next rebind. A null list would make getItemCount throw.
        this.pickupPoints = pickupPoints;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PickupPointViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewPpBinding binding = ViewPpBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PickupPointViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PickupPointViewHolder holder, int position) {
        // bind is package-private and is reachable here because the adapter shares the holder's
        // package.
        holder.bind(pickupPoints.get(position));
    }

    @Override
    public int getItemCount() {
        return pickupPoints.size();
    }
}
