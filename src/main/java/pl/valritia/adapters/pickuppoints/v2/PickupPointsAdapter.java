/*
 * Shows pickup point containers in a RecyclerView, one view_pp row each, with the holder writing
 * the label. The list starts empty, so nothing shows before setPickupPoints.
 */
package pl.valritia.adapters.pickuppoints.v2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.R;
import pl.valritia.data.PickupPointContainer;

public class PickupPointsAdapter extends RecyclerView.Adapter<PickupPointViewHolder> {

    private List<PickupPointContainer> pickupPoints = new ArrayList<>();

    /**
     * Keeps the caller's list itself rather than a copy. notifyDataSetChanged then rebinds every
     * row from it.
     */
    public void setPickupPoints(List<PickupPointContainer> pickupPoints) {
        this.pickupPoints = pickupPoints;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PickupPointViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_pp, parent, false);
        return new PickupPointViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PickupPointViewHolder holder, int position) {
        holder.bind(pickupPoints.get(position));
    }

    @Override
    public int getItemCount() {
        return pickupPoints.size();
    }
}
