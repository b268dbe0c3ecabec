/*
 * Shows one past ride in a list row. The binding's views and three localized strings are looked up
 * once at construction. bind then fills the date, price, pickup and destination texts and wires
 * both click targets to the listener for the given ride. Holders are recycled, so each bind
 * replaces the click listeners, and a tap reports the ride currently shown.
 */
package pl.valritia.ui.adapters.historical;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;

import pl.valritia.R;
import pl.valritia.data.HistoricalCourse;
import pl.valritia.databinding.RowHistoricalRideViewBinding;
import pl.valritia.utils.CurrencyUtils;
import pl.valritia.utils.DateUtils;

class HistoricalRidesViewHolder extends RecyclerView.ViewHolder {

    private View rootLayout, submit;

    private TextView tvDate, tvFrom, tvTo, tvPrice;
    private String dateString, taxiOrderredNoAddress, noTargetAddressAfterOrder;

    HistoricalRidesViewHolder(RowHistoricalRideViewBinding binding, boolean duringOrder) {
        super(binding.getRoot());
        bindView(binding);

        // While an order is in progress the order button is disabled for this holder's whole life;
        // bind never turns it back on.
        if(duringOrder)
            submit.setEnabled(false);
    }

    void bind(HistoricalCourse historicalCourse, String currency, HistoricalRidesAdapter.HistoricalCourseListener listener) {
        rootLayout.setOnClickListener(v -> listener.onItemClicked(historicalCourse));
        submit.setOnClickListener(v -> listener.onOrder(historicalCourse));

        // The Date constructor treats getDate as epoch milliseconds.
        Date date = new Date(historicalCourse.getDate());
        // The historical_ride_date string is a format pattern taking two arguments: the full date
        // first, then the time.
        tvDate.setText(String.format(dateString, DateUtils.FULL_DATE_FORMATER.format(date), DateUtils.formatTime(date)));
        tvPrice.setText(CurrencyUtils.getCurrency(historicalCourse.getFinalPrice(), currency));
        tvFrom.setText(historicalCourse.getAddress());
        setToTextView(historicalCourse);
    }

    private void setToTextView(HistoricalCourse course){
        // A destination that is null, empty, or equal to the localized no-target placeholder is
        // shown as the no-address message instead; equals is called on the resource string, so a
        // null address never reaches it as the receiver.
        if (TextUtils.isEmpty(course.getTargetAddress()) || noTargetAddressAfterOrder.equals(course.getTargetAddress())) {
            tvTo.setText(taxiOrderredNoAddress);
        } else {
            tvTo.setText(course.getTargetAddress());
        }
    }

    private void bindView(RowHistoricalRideViewBinding binding) {
        tvDate = binding.rowHistDate;
        tvFrom = binding.rowHistFrom;
        tvTo = binding.rowHistTo;
        tvPrice = binding.rowHistPrice;

        rootLayout = binding.rowHistRoot;
        submit = binding.rowHistSubmit;

        // Strings are read once per holder rather than on every bind.
        taxiOrderredNoAddress = itemView.getContext().getString(R.string.taxi_orderred_no_address);
        noTargetAddressAfterOrder = itemView.getContext().getString(R.string.no_target_address_after_oreder);
        dateString = itemView.getContext().getString(R.string.historical_ride_date);
    }
}
