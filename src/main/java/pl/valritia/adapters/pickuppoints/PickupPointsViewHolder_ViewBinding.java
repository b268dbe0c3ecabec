/*
 * Connects a pickup row's views to its holder. It finds the name text and the selection mark by
 * id, failing on a missing or mistyped view. It also sets a click listener on the row container
 * that calls the holder's onPickupPointSelected. unbind clears the fields, removes that click
 * listener and drops the container reference.
 */
package pl.valritia.adapters.pickuppoints;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;

public class PickupPointsViewHolder_ViewBinding implements Unbinder {
  private PickupPointsViewHolder target;

  /**
   * Kept so unbind can detach the click listener set on the container.
   */
  private View pickupContainerView;

  @UiThread
  public PickupPointsViewHolder_ViewBinding(final PickupPointsViewHolder target, View source) {
    this.target = target;

    target.pickupPointName = Utils.findRequiredViewAsType(source, R.id.rowPickupText, "field 'pickupPointName'", TextView.class);
    target.selectedView = Utils.findRequiredView(source, R.id.rowPickupSelectIcon, "field 'selectedView'");
    View view = Utils.findRequiredView(source, R.id.rowPickupContainer, "method 'onPickupPointSelected'");
    pickupContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickupPointSelected();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickupPointsViewHolder target = this.target;
    // The first unbind nulls the target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickupPointName = null;
    target.selectedView = null;

    pickupContainerView.setOnClickListener(null);
    pickupContainerView = null;
  }
}
