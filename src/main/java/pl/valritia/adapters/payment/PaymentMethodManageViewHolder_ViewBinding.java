/*
 * Wires the management row holder. It finds the five views by id, checking the class of each one
 * except the auto-charge label, which is kept as a plain View, and it reads the six strings from
 * the row's resources. unbind clears only the view fields and leaves the strings set; a second
 * call throws IllegalStateException.
 */
package pl.valritia.adapters.payment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class PaymentMethodManageViewHolder_ViewBinding implements Unbinder {
  private PaymentMethodManageViewHolder target;

  public PaymentMethodManageViewHolder_ViewBinding(PaymentMethodManageViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, makes construction throw, so the view passed as
    // source must contain all five ids.
    target.ivLeftIcon = Utils.findRequiredViewAsType(source, R.id.rowPaymentType_ivIcon, "field 'ivLeftIcon'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.rowPaymentType_tvName, "field 'tvText'", TextView.class);
    target.ivSelectIcon = Utils.findRequiredViewAsType(source, R.id.rowPaymentType_cbSelector, "field 'ivSelectIcon'", RadioButton.class);
    target.rowPaymAutocharge = Utils.findRequiredViewAsType(source, R.id.rowPaymentType_cbAutomatic, "field 'rowPaymAutocharge'", CheckBox.class);
    target.tvAutomaticLabel = Utils.findRequiredView(source, R.id.rowPaymentType_tvAutomaticLabel, "field 'tvAutomaticLabel'");

    // The strings come from the inflated row's context, so they follow that context's
    // configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.selectedAccessalibity = res.getString(R.string.accessability_selected);
    target.autochargeChecked = res.getString(R.string.payment_methods_autocharge_checked);
    target.autochargeNotChecked = res.getString(R.string.payment_methods_autocharge_not_checked);
    target.changeInfo = res.getString(R.string.payment_global_change_info);
    target.accessabilityChangeOff = res.getString(R.string.accessability_payment_methods_charge_with_default_off);
    target.accessabilityChangeOn = res.getString(R.string.accessability_payment_methods_charge_with_default_on);
  }

  @Override
  public void unbind() {
    PaymentMethodManageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftIcon = null;
    target.tvText = null;
    target.ivSelectIcon = null;
    target.rowPaymAutocharge = null;
    target.tvAutomaticLabel = null;
  }
}
