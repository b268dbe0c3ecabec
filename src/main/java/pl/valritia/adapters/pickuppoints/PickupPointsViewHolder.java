/*
 * Wraps one pickup row's views, found by ButterKnife, and keeps the point it shows, so a click on
 * the row container reports that point to the adapter's listener. Until bind runs, a click passes
 * null.
 */
package pl.valritia.adapters.pickuppoints;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.valritia.R;
import pl.valritia.data.PickupPoint;

public class PickupPointsViewHolder {
    @BindView(R.id.rowPickupText) TextView pickupPointName;
    @BindView(R.id.rowPickupSelectIcon) View selectedView;

    private PickupPoint pickupPoint;
    private PickupPointsAdapter.PickupPointSelectedListener listener;

    @OnClick(R.id.rowPickupContainer)
    void onPickupPointSelected() {
        if (listener != null) {
            listener.onPickupPointSelected(pickupPoint);
        }
    }

    PickupPointsViewHolder(View v, PickupPointsAdapter.PickupPointSelectedListener listener) {
        ButterKnife.bind(this, v);
        this.listener = listener;
    }

    void bind(PickupPoint pickupPoint, boolean selected) {
        this.pickupPoint = pickupPoint;
        pickupPointName.setText(pickupPoint.getName());
        if (selected) {
            selectedView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the mark's space in the layout when the row is not
            // selected.
            selectedView.setVisibility(View.INVISIBLE);
        }
    }

}
