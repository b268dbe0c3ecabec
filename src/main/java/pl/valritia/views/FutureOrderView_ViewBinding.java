/*
 * ButterKnife binding for FutureOrderView. The constructor finds seven display views by id and
 * casts each into the target's fields, then wires the edit and delete buttons with debouncing
 * click listeners that call the target's handlers. The two button views are kept here so unbind
 * can detach their listeners. unbind also nulls the target fields and may run only once.
 */
package pl.valritia.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;

public class FutureOrderView_ViewBinding implements Unbinder {
  private FutureOrderView target;

  private View editButtonView;

  private View deleteButtonView;

  public FutureOrderView_ViewBinding(FutureOrderView target) {
    // The view is its own root, so this only works after its layout has been inflated into it.
    this(target, target);
  }

  public FutureOrderView_ViewBinding(final FutureOrderView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the string
    // names the field in that message.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.viewFutureOrder_tvDate, "field 'tvDate'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.viewFutureOrder_tvStartAddress, "field 'tvStartAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.viewFutureOrder_tvEndAddress, "field 'tvEndAddress'", TextView.class);
    target.ivTariffIcon = Utils.findRequiredViewAsType(source, R.id.viewFutureOrder_ivTariffIcon, "field 'ivTariffIcon'", ImageView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.viewFutureOrder_tvDetails, "field 'tvDetails'", TextView.class);
    target.ivPaymentIcon = Utils.findRequiredViewAsType(source, R.id.viewFutureOrder_ivPaymentIcon, "field 'ivPaymentIcon'", ImageView.class);
    target.tvPaymentName = Utils.findRequiredViewAsType(source, R.id.viewFutureOrder_tvPaymentName, "field 'tvPaymentName'", TextView.class);
    // The edit button is both a field and a click target, so it is found once, then cast, and the
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.viewFutureOrder_btnEdit, "field 'editButton' and method 'onEditClicked'");
    target.editButton = Utils.castView(view, R.id.viewFutureOrder_btnEdit, "field 'editButton'", TextView.class);
    editButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClicked();
      }
    });
    // The delete button has no field on the target; only deleteButtonView holds it, for unbind.
    view = Utils.findRequiredView(source, R.id.viewFutureOrder_btnDelete, "method 'onDeleteClicked'");
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FutureOrderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.ivTariffIcon = null;
    target.tvDetails = null;
    target.ivPaymentIcon = null;
    target.tvPaymentName = null;
    target.editButton = null;

    editButtonView.setOnClickListener(null);
    editButtonView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
  }
}
