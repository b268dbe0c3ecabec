/*
 * Shows one pickup point as a label plus an optional tag badge. The badge's text and background
 * both come from resource ids, where zero means none.
 */
package pl.valritia.ui.adapters.pickuppoints.v2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pl.valritia.data.PickupPointContainer;
import pl.valritia.databinding.ViewPpBinding;

public class PickupPointViewHolder extends RecyclerView.ViewHolder {

    private TextView pickupPointName;
    private TextView tvLabel;


    public PickupPointViewHolder(ViewPpBinding binding) {
        super(binding.getRoot());
        bindView(binding);
    }

    void bind(PickupPointContainer pickupPoint) {
        pickupPointName.setText(pickupPoint.getLabel());
        // A tag of 0 means no tag resource, so the badge is hidden. Any non-zero tag is set as
        // text and the badge is made visible.
        if (pickupPoint.getTag() != 0) {
            tvLabel.setText(pickupPoint.getTag());
            tvLabel.setVisibility(View.VISIBLE);
            // The background is set only when a colour resource is given. With 0, the view keeps
            // whatever background it already had, which may come from an earlier bind of this
            // recycled holder.
            if (pickupPoint.getTagColor() != 0) {
                tvLabel.setBackgroundResource(pickupPoint.getTagColor());
            }
        } else {
            // GONE rather than INVISIBLE, so the hidden badge takes up no space in the row.
            tvLabel.setVisibility(View.GONE);
        }
    }

    private void bindView(ViewPpBinding binding) {
        pickupPointName = binding.value;
        tvLabel = binding.pickupPointLabel;
    }
}
