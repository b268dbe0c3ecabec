/*
 * Fills tvName and rbSelected in a DevicesListViewHolder by finding the rowDevice_tvName TextView
 * and the rowDevice_cbSelector RadioButton in the row view. findRequiredViewAsType receives the
 * field name for its error message when a view is absent. unbind clears both fields and drops the
 * target.
 */
package pl.valritia.adapters.device;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class DevicesListViewHolder_ViewBinding implements Unbinder {
  private DevicesListViewHolder target;

  public DevicesListViewHolder_ViewBinding(DevicesListViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.rowDevice_tvName, "field 'tvName'", TextView.class);
    target.rbSelected = Utils.findRequiredViewAsType(source, R.id.rowDevice_cbSelector, "field 'rbSelected'", RadioButton.class);
  }

  @Override
  public void unbind() {
    DevicesListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.rbSelected = null;
  }
}
