/*
 * Resolves the annotated views, colours and strings of a TariffViewHolder from its row view, and
 * clears the view references again on unbind. ButterKnife.bind finds this class by its name
 * suffix. Every view lookup is required, so a layout lacking one of the ids fails at construction
 * with the field named in the message.
 */
package pl.valritia.adapters.tariff;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class TariffViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private TariffViewHolder target;

  public TariffViewHolder_ViewBinding(TariffViewHolder target, View source) {
    this.target = target;

    target.item = Utils.findRequiredView(source, R.id.item_tariff, "field 'item'");
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.item_tariff_tvLabel, "field 'tvLabel'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.item_tariff_ivIcon, "field 'ivIcon'", ImageView.class);
    target.timeIcon = Utils.findRequiredView(source, R.id.item_tariff_ivTimeIcon, "field 'timeIcon'");
    target.tvPersons = Utils.findRequiredViewAsType(source, R.id.item_tariff_tvPersons, "field 'tvPersons'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_tariff_tvTime, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_tariff_tvPrice, "field 'tvPrice'", TextView.class);
    target.tvAdditionalPrice = Utils.findRequiredViewAsType(source, R.id.item_tariff_tvAdditionalPrice, "field 'tvAdditionalPrice'", TextView.class);
    target.loader = Utils.findRequiredView(source, R.id.item_tariff_loader, "field 'loader'");
    target.timeLoader = Utils.findRequiredView(source, R.id.item_tariff_timeLoader, "field 'timeLoader'");
    target.tvPromo = Utils.findRequiredViewAsType(source, R.id.item_tariff_tvPromo, "field 'tvPromo'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.item_tariff_tvOldPrice, "field 'tvOldPrice'", TextView.class);
    target.ivInfo = Utils.findRequiredView(source, R.id.item_tariff_ivInfo, "field 'ivInfo'");

    // Colours and strings are read once per holder from the row's context, so they follow that
    // context's configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.blackColor = ContextCompat.getColor(context, R.color.black);
    target.greenColor = ContextCompat.getColor(context, R.color.green_4);
    target.minUnit = res.getString(R.string.min_unit);
    target.currency = res.getString(R.string.currency);
    target.max = res.getString(R.string.activity_tariff_max);
    target.perKm = res.getString(R.string.dialog_tariff_price_per_km_v2);
  }

  @Override
  public void unbind() {
    TariffViewHolder target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; colours and strings keep their values, and bind cannot run
    // afterwards because the views are null.
    target.item = null;
    target.tvLabel = null;
    target.ivIcon = null;
    target.timeIcon = null;
    target.tvPersons = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvAdditionalPrice = null;
    target.loader = null;
    target.timeLoader = null;
    target.tvPromo = null;
    target.tvOldPrice = null;
    target.ivInfo = null;
  }
}
