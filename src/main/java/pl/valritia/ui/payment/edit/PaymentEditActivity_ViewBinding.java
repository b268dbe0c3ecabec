/*
 * Connects PaymentEditActivity's annotated fields and click methods to views and resources found
 * in a view tree, and detaches them again. The constructor looks up each required view, stores it
 * on the activity and attaches click listeners that call the activity's handler methods. It then
 * reads the dimension, drawable and string resources. unbind clears the view fields and removes
 * the listeners, and it may succeed only once.
 */
package pl.valritia.ui.payment.edit;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;

public class PaymentEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null marks the bindings as already cleared.
   */
  private PaymentEditActivity target;

  /**
   * The four click-target views are kept here so unbind can detach their listeners, even the ones
   * that have no field on the activity.
   */
  private View addCardClickView;
  private View ivBackClickView;
  private View tvAddPaymentMethodClickView;
  private View ivAddPaymentMethodClickView;

  public PaymentEditActivity_ViewBinding(PaymentEditActivity target) {
    // The decor view is the window's root, so every lookup searches the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentEditActivity_ViewBinding(final PaymentEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the tree. The description string names the
    // field or method in that error.
    target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.rv = Utils.findRequiredViewAsType(source, R.id.activityPaymentEdit_rvPaymentMethods, "field 'rv'", RecyclerView.class);
    target.progressBarInPayments = Utils.findRequiredView(source, R.id.progressBarInPayments, "field 'progressBarInPayments'");
    // One lookup serves both the addCard field and its click handler, so the same view is stored
    // in both places.
    view = Utils.findRequiredView(source, R.id.activityPaymentEdit_addCard, "field 'addCard' and method 'onAddCardClicked'");
    target.addCard = view;
    addCardClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives right after another one
    // it has just handled, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.activityPaymentEdit_ivBack, "method 'onBackClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    // Two separate views are both routed to onAddPaymentTypeClicked.
    view = Utils.findRequiredView(source, R.id.activityPaymentEdit_tvAddPaymentMethod, "method 'onAddPaymentTypeClicked'");
    tvAddPaymentMethodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPaymentTypeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.activityPaymentEdit_ivAddPaymentMethod, "method 'onAddPaymentTypeClicked'");
    ivAddPaymentMethodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPaymentTypeClicked();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize converts the dimension to whole pixels for the current screen density.
    target.margin = res.getDimensionPixelSize(R.dimen.offset_16dp);
    target.listDivider = ContextCompat.getDrawable(context, R.drawable.divider_list);
    target.confirmString = res.getString(R.string.payment_edit_confirm_desc);
  }

  @Override
  public void unbind() {
    PaymentEditActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled. margin, listDivider and confirmString keep their values on
    // the activity.
    target.rootLayout = null;
    target.rv = null;
    target.progressBarInPayments = null;
    target.addCard = null;

    // Removing the listeners drops the views' references back to the activity.
    addCardClickView.setOnClickListener(null);
    addCardClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvAddPaymentMethodClickView.setOnClickListener(null);
    tvAddPaymentMethodClickView = null;
    ivAddPaymentMethodClickView.setOnClickListener(null);
    ivAddPaymentMethodClickView = null;
  }
}
