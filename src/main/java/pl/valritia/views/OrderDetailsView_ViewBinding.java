/*
 * Connects an OrderDetailsView to its inflated layout. It looks up each required child by id,
 * casts it to the expected widget type and stores it in the view's fields. It also routes the
 * remove button to onRemoveTargetAddressClicked through a debouncing click listener and loads the
 * colors and strings the view uses. unbind reverses the view and listener wiring and may run only
 * once; colors and strings stay set.
 */
package pl.valritia.views;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;

public class OrderDetailsView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private OrderDetailsView target;

  /**
   * Kept separately so unbind can still remove the click listener after the target's field has
   * been nulled.
   */
  private View targetLocationRemoveView;

  public OrderDetailsView_ViewBinding(OrderDetailsView target) {
    // Uses the view itself as the root to search.
    this(target, target);
  }

  public OrderDetailsView_ViewBinding(final OrderDetailsView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the
    // description string names the field in that error.
    target.tvOriginAddress = Utils.findRequiredViewAsType(source, R.id.confirmLocation, "field 'tvOriginAddress'", TextWithIconOnRightView.class);
    target.tvDestinationAddress = Utils.findRequiredViewAsType(source, R.id.targetLocation, "field 'tvDestinationAddress'", TextWithIconOnRightView.class);
    target.ivHomeAddressIcon = Utils.findRequiredViewAsType(source, R.id.confirmAddressIconHome, "field 'ivHomeAddressIcon'", ImageView.class);
    target.icWorkAddressIcon = Utils.findRequiredViewAsType(source, R.id.confirmAddressIconWork, "field 'icWorkAddressIcon'", ImageView.class);
    target.confirmAddressIconGps = Utils.findRequiredViewAsType(source, R.id.confirmAddressIconGps, "field 'confirmAddressIconGps'", ImageView.class);
    target.homeAndWorkContainer = Utils.findRequiredViewAsType(source, R.id.selectAddress_targetIcons, "field 'homeAndWorkContainer'", LinearLayout.class);
    target.fragMapFromAddressTitle = Utils.findRequiredViewAsType(source, R.id.fragMapFromAddressTitle, "field 'fragMapFromAddressTitle'", TextView.class);
    target.fragMapToAddressTitle = Utils.findRequiredViewAsType(source, R.id.fragMapToAddressTitle, "field 'fragMapToAddressTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.targetLocationRemove, "field 'targetAddressRemove' and method 'onRemoveTargetAddressClicked'");
    target.targetAddressRemove = view;
    targetLocationRemoveView = view;
    // DebouncingOnClickListener ignores a second click arriving before the first is handled, so
    // one tap clears the destination once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveTargetAddressClicked();
      }
    });
    // Colors and strings are resolved from the source view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.redColor = ContextCompat.getColor(context, R.color.dark_red);
    target.blackColor = ContextCompat.getColor(context, R.color.black);
    target.accessabilityDestinationAddress = res.getString(R.string.accessability_destination_address);
    target.taxiOrderredNoAddress = res.getString(R.string.taxi_orderred_no_address);
    target.accessabilityPickupAddress = res.getString(R.string.accessability_pickup_address);
    target.confirmationPickupAddress = res.getString(R.string.confirmation_pickup_address);
  }

  @Override
  public void unbind() {
    OrderDetailsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOriginAddress = null;
    target.tvDestinationAddress = null;
    target.ivHomeAddressIcon = null;
    target.icWorkAddressIcon = null;
    target.confirmAddressIconGps = null;
    target.homeAndWorkContainer = null;
    target.fragMapFromAddressTitle = null;
    target.fragMapToAddressTitle = null;
    target.targetAddressRemove = null;

    // The listener is detached through the saved reference because target.targetAddressRemove was
    // already nulled above.
    targetLocationRemoveView.setOnClickListener(null);
    targetLocationRemoveView = null;
  }
}
