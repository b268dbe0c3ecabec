/*
 * Fills one past-ride row with the date, final price, taxi icon, pickup and target addresses, and
 * rating. ButterKnife sets the bound views and the prefix and placeholder strings once in the
 * constructor. bind can then be called again for each ride the row is reused for.
 */
package pl.valritia.adapters.historical;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Date;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import pl.valritia.R;
import pl.valritia.data.HistoricalCourse;
import pl.valritia.utils.CurrencyUtils;
import pl.valritia.utils.DateUtils;

class HistoricalRidesViewHolder {
    @BindView(R.id.rowHistDate)
    TextView tvDate;
    @BindView(R.id.rowHistFrom)
    TextView tvFrom;
    @BindView(R.id.rowHistTo)
    TextView tvTo;
    @BindView(R.id.rowHistPrice)
    TextView tvPrice;
    @BindView(R.id.taxiIcon)
    ImageView ivTaxiIcon;
    @BindView(R.id.rowHistRateRatingBar)
    MaterialRatingBar rbRate;

    @BindString(R.string.historical_ride_row_from)
    String from;
    @BindString(R.string.historical_ride_row_to)
    String to;
    @BindString(R.string.taxi_orderred_no_address)
    String taxiOrderredNoAddress;
    @BindString(R.string.no_target_address_after_oreder)
    String noTargetAddressAfterOrder;

    HistoricalRidesViewHolder(View v) {
        ButterKnife.bind(this, v);
    }

    void bind(HistoricalCourse ride, String currency) {
        // new Date reads ride.getDate() as epoch milliseconds, and the shared full date-time
        // formatter turns it into the row's date text.
        tvDate.setText(DateUtils.FULL_DATE_TIME_FORMATER.format(new Date(ride.getDate())));
        tvPrice.setText(CurrencyUtils.getCurrency(ride.getFinalPrice(), currency));
        ivTaxiIcon.setImageResource(getTaxiIcon(ride));
        tvFrom.setText(String.format("%s %s", from, ride.getAddress()));
        setToTextView(ride);
        Integer orderRating = ride.getOrderRating();
        // The rating bar shows the ride's rating, or no stars when the ride has none.
        if (orderRating != null) {
            rbRate.setRating(orderRating);
        } else {
            rbRate.setRating(0);
        }
    }

    private void setToTextView(HistoricalCourse ride) {
        // The target line shows the no-address placeholder when the address is null or empty and
        // also when it equals the no_target_address_after_oreder string, so both cases look the
        // same in the row.
        if (TextUtils.isEmpty(ride.getTargetAddress())
                || noTargetAddressAfterOrder.equals(ride.getTargetAddress())) {
            tvTo.setText(String.format("%s %s", to, taxiOrderredNoAddress));
        } else {
            tvTo.setText(String.format("%s %s", to, ride.getTargetAddress()));
        }
    }

    private int getTaxiIcon(HistoricalCourse course) {
        // The premium and hybrid flags pick one of four icons. The combined check has to come
        // first, because either single-flag branch would otherwise catch a ride that is both. For
        // example, premium=true and hybrid=false gives ic_typ_luksusowa_active.
        if (course.isPremium() && course.isHybrid()) {
            return R.drawable.ic_taxi_electric_premium;
        } else if (course.isPremium()) {
            return R.drawable.ic_typ_luksusowa_active;
        } else if (course.isHybrid()) {
            return R.drawable.ic_taxi_electric_standard;
        } else {
            return R.drawable.ic_typ_popularna_active;
        }
    }
}
