/*
 * Holds one taxi row: ButterKnife fills the details view at construction, and bind shows a taxi
 * and wires row clicks to the listener.
 */
package pl.valritia.adapters.taxi;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.valritia.R;
import pl.valritia.data.Taxi;
import pl.valritia.views.TaxiDetailsView;

public class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rowTaxiDetails)
    TaxiDetailsView taxiDetails;
    private OnItemClickListener listener;

    public ViewHolder(View itemView, OnItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        ButterKnife.bind(this, itemView);
    }

    /**
     * The click reports the taxi and position passed here, so a row must be bound again after its
     * position changes; a null listener turns clicks into no-ops.
     */
    void bind(Taxi taxi, int position) {
        taxiDetails.configureWithTaxi(taxi);
        itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onTaxiSelected(taxi, position);
            }
        });
    }
}
