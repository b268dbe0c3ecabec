/*
 * Looks up the three views of a payment row by id and stores them in the holder's fields, failing
 * if one is missing or of the wrong type. unbind sets those fields back to null.
 */
package pl.valritia.adapters.payment.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class PaymentEditViewHolder_ViewBinding implements Unbinder {
  private PaymentEditViewHolder target;

  @UiThread
  public PaymentEditViewHolder_ViewBinding(PaymentEditViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.rowPaymentEdit_ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.rowPaymentEdit_tvName, "field 'tvLabel'", TextView.class);
    target.ivDelete = Utils.findRequiredView(source, R.id.rowPaymentEdit_cbSelector, "field 'ivDelete'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentEditViewHolder target = this.target;
    // The first unbind nulls the target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvLabel = null;
    target.ivDelete = null;
  }
}
