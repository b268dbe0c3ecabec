/*
 * Finds the value text view of a pickup row by id, failing if it is missing or not a TextView, and
 * stores it in the holder. unbind clears that field and the target.
 */
package pl.valritia.adapters.pickuppoints.v2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class PickupPointViewHolder_ViewBinding implements Unbinder {
  private PickupPointViewHolder target;

  @UiThread
  public PickupPointViewHolder_ViewBinding(PickupPointViewHolder target, View source) {
    this.target = target;

    target.pickupPointName = Utils.findRequiredViewAsType(source, R.id.value, "field 'pickupPointName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickupPointViewHolder target = this.target;
    // Calling unbind a second time throws, as the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickupPointName = null;
  }
}
