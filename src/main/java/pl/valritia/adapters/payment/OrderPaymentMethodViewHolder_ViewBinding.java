/*
 * Looks up the three row views by id and assigns them to the holder's package-private fields.
 * unbind clears them again, and a second unbind throws IllegalStateException because target is
 * already null.
 */
package pl.valritia.adapters.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class OrderPaymentMethodViewHolder_ViewBinding implements Unbinder {
  private OrderPaymentMethodViewHolder target;

  public OrderPaymentMethodViewHolder_ViewBinding(OrderPaymentMethodViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view found has a
    // different type.
    target.ivLeftIcon = Utils.findRequiredViewAsType(source, R.id.rowPaymLeftIcon, "field 'ivLeftIcon'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.rowPaymText, "field 'tvText'", TextView.class);
    target.ivSelectIcon = Utils.findRequiredViewAsType(source, R.id.rowPaymSelectIcon, "field 'ivSelectIcon'", ImageView.class);

  }

  @Override
  public void unbind() {
    OrderPaymentMethodViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftIcon = null;
    target.tvText = null;
    target.ivSelectIcon = null;
  }
}
