/*
 * Assigns ChoosePaymentDialog's four view fields by id, searching the dialog view itself when no
 * other root is given, and clears them on unbind. No click listeners are attached here, because
 * the dialog sets its own. A missing id fails at bind time.
 */
package pl.valritia.dialogs;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class ChoosePaymentDialog_ViewBinding implements Unbinder {
  private ChoosePaymentDialog target;

  public ChoosePaymentDialog_ViewBinding(ChoosePaymentDialog target) {
    this(target, target);
  }

  public ChoosePaymentDialog_ViewBinding(ChoosePaymentDialog target, View source) {
    this.target = target;

    target.mLeftOptionView = Utils.findRequiredViewAsType(source, R.id.dialogButtonLeft, "field 'mLeftOptionView'", TextView.class);
    target.mRightOptionView = Utils.findRequiredViewAsType(source, R.id.dialogButtonRight, "field 'mRightOptionView'", TextView.class);
    target.paymentList = Utils.findRequiredViewAsType(source, R.id.paymentList, "field 'paymentList'", ListView.class);
    target.choosePaymentProgress = Utils.findRequiredView(source, R.id.choosePaymentProgress, "field 'choosePaymentProgress'");
  }

  @Override
  public void unbind() {
    ChoosePaymentDialog target = this.target;
    // A second unbind throws here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftOptionView = null;
    target.mRightOptionView = null;
    target.paymentList = null;
    target.choosePaymentProgress = null;
  }
}
