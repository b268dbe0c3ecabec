/*
 * Looks up the required row details view for a ViewHolder and assigns it to the holder's
 * package-private field; unbind clears that field and may run only once.
 */
package pl.valritia.adapters.taxi;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;
import pl.valritia.views.TaxiDetailsView;

public class ViewHolder_ViewBinding implements Unbinder {
  private ViewHolder target;

  public ViewHolder_ViewBinding(ViewHolder target, View source) {
    this.target = target;

    // Fails if the layout lacks rowTaxiDetails or that view is not a TaxiDetailsView.
    target.taxiDetails = Utils.findRequiredViewAsType(source, R.id.rowTaxiDetails, "field 'taxiDetails'", TaxiDetailsView.class);
  }

  @Override
  public void unbind() {
    ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taxiDetails = null;
  }
}
