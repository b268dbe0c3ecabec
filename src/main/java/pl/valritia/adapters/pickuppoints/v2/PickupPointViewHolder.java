/*
 * Holds one row of the RecyclerView pickup list, a single text view found by ButterKnife, and on
 * bind shows the container's label in it.
 */
package pl.valritia.adapters.pickuppoints.v2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.valritia.R;
import pl.valritia.data.PickupPoint;
import pl.valritia.data.PickupPointContainer;

public class PickupPointViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.value) TextView pickupPointName;

    private PickupPoint pickupPoint;
    private pl.valritia.adapters.pickuppoints.PickupPointsAdapter.PickupPointSelectedListener listener;

    public PickupPointViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Only the label is shown; the container itself is not kept in the holder.
     */
    void bind(PickupPointContainer pickupPoint) {
        pickupPointName.setText(pickupPoint.getLabel());
    }
}
