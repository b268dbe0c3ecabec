/*
 * Attaches the activity's APTransactionView field to the view with id teldatorTransaction, and
 * detaches it on unbind.
 */
package pl.valritia.ui.payment.transaction;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.teldator.autopay.sdk.views.transaction.APTransactionView;
import pl.valritia.R;

/**
 * Binds the transaction view by id. The required lookup throws if the layout has no
 * R.id.teldatorTransaction.
 */
public class TransactionActivity_ViewBinding implements Unbinder {
  private TransactionActivity target;

  public TransactionActivity_ViewBinding(TransactionActivity target) {
    // Without an explicit root view, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TransactionActivity_ViewBinding(TransactionActivity target, View source) {
    this.target = target;

    target.view = Utils.findRequiredViewAsType(source, R.id.teldatorTransaction, "field 'view'", APTransactionView.class);
  }

  @Override
  public void unbind() {
    TransactionActivity target = this.target;
    // Unbinding twice is rejected; target is cleared first, so any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
  }
}
