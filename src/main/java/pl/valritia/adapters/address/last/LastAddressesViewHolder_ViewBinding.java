/*
 * Fills LastAddressesViewHolder's three view fields by id from a row view, failing if any is
 * missing or has another type, and clears them again on unbind.
 */
package pl.valritia.adapters.address.last;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class LastAddressesViewHolder_ViewBinding implements Unbinder {
  private LastAddressesViewHolder target;

  public LastAddressesViewHolder_ViewBinding(LastAddressesViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.rowAddressName, "field 'tvName'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.rowAddressDetails, "field 'tvDetails'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.addressIcon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    LastAddressesViewHolder target = this.target;
    // Unbinding twice throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDetails = null;
    target.ivIcon = null;
  }
}
