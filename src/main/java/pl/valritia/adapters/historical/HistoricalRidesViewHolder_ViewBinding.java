/*
 * Connects a HistoricalRidesViewHolder to its row view. Each of the six view fields gets the
 * matching view found by id in the source view, and the four string fields are read from the
 * resources of that view's context. unbind nulls only the view fields and leaves the strings in
 * place. It also clears the target, so a second unbind throws IllegalStateException.
 */
package pl.valritia.adapters.historical;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import pl.valritia.R;

public class HistoricalRidesViewHolder_ViewBinding implements Unbinder {
  private HistoricalRidesViewHolder target;

  public HistoricalRidesViewHolder_ViewBinding(HistoricalRidesViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view with the given id is absent, so the row layout must
    // contain every id used here.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.rowHistDate, "field 'tvDate'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.rowHistFrom, "field 'tvFrom'", TextView.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.rowHistTo, "field 'tvTo'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.rowHistPrice, "field 'tvPrice'", TextView.class);
    target.ivTaxiIcon = Utils.findRequiredViewAsType(source, R.id.taxiIcon, "field 'ivTaxiIcon'", ImageView.class);
    target.rbRate = Utils.findRequiredViewAsType(source, R.id.rowHistRateRatingBar, "field 'rbRate'", MaterialRatingBar.class);

    // The strings come from the row view's own context, so they follow that context's resources,
    // such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.from = res.getString(R.string.historical_ride_row_from);
    target.to = res.getString(R.string.historical_ride_row_to);
    target.taxiOrderredNoAddress = res.getString(R.string.taxi_orderred_no_address);
    target.noTargetAddressAfterOrder = res.getString(R.string.no_target_address_after_oreder);
  }

  @Override
  public void unbind() {
    HistoricalRidesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvFrom = null;
    target.tvTo = null;
    target.tvPrice = null;
    target.ivTaxiIcon = null;
    target.rbRate = null;
  }
}
