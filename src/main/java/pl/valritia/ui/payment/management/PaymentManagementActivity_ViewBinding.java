/*
 * Binds the annotated fields and click handlers of PaymentManagementActivity to a view hierarchy
 * and to resources. The constructor finds each required view under the source view and assigns it
 * to the activity field. It also attaches debounced click listeners that call the activity's
 * handler methods. Views that carry a listener are kept in private fields so that unbind can
 * detach them. Colours, dimensions, drawables and strings are resolved from the source view's
 * context, and unbind reverses the view part and may run only once.
 */
package pl.valritia.ui.payment.management;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;
import pl.valritia.views.CharityWidget;

public class PaymentManagementActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private PaymentManagementActivity target;

  /**
   * Each of these fields holds a view that got a click listener, kept only so that unbind can
   * remove the listener again.
   */
  private View view7f0a00a6;

  private View view7f0a00a9;

  private View view7f0a00b2;

  private View view7f0a00ac;

  private View view7f0a00ad;

  private View view7f0a00ab;

  @UiThread
  public PaymentManagementActivity_ViewBinding(PaymentManagementActivity target) {
    // This binds against the window's decor view, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentManagementActivity_ViewBinding(final PaymentManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that quotes the description string when the id is
    // absent, so a layout without any of these views fails at binding time.
    target.loader = Utils.findRequiredView(source, R.id.activityPaymentManagement_loader, "field 'loader'");
    target.paymentMethodsList = Utils.findRequiredViewAsType(source, R.id.activityPaymentManagement_rvPaymentMethods, "field 'r'", RecyclerView.class);
    target.bottomMargin = Utils.findRequiredView(source, R.id.activityPaymentManagement_bottomMargin, "field 'bottomMargin'");
    target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    // addCardView is both a bound field and a click target, so the same view goes into the field
    // and into the listener holder.
    view = Utils.findRequiredView(source, R.id.activityPaymentManagement_addCard, "field 'addCardView' and method 'onAddCardClicked'");
    target.addCardView = view;
    view7f0a00a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.activityPaymentManagement_charity, "field 'charityWidget' and method 'onCharityClicked'");
    // castView checks that the view is a CharityWidget before assigning it.
    target.charityWidget = Utils.castView(view, R.id.activityPaymentManagement_charity, "field 'charityWidget'", CharityWidget.class);
    view7f0a00a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCharityClicked();
      }
    });
    // The label and the icon each forward to onAddPaymentMethodCLicked through separate listeners.
    view = Utils.findRequiredView(source, R.id.activityPaymentManagement_tvAddPaymentMethod, "method 'onAddPaymentMethodCLicked'");
    view7f0a00b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPaymentMethodCLicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.activityPaymentManagement_ivAddPaymentMethod, "method 'onAddPaymentMethodCLicked'");
    view7f0a00ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPaymentMethodCLicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.activityPaymentManagement_ivBack, "method 'onBackButtonClicked'");
    view7f0a00ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.activityPaymentManagement_ivAdd, "method 'onEditClicked'");
    view7f0a00ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClicked();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.greenColor = ContextCompat.getColor(context, R.color.green_4);
    // getDimensionPixelSize converts the dimension into whole pixels for the list decoration.
    target.margin = res.getDimensionPixelSize(R.dimen.offset_16dp);
    target.listDivider = ContextCompat.getDrawable(context, R.drawable.divider_list);
    target.popUpPlay = res.getString(R.string.pop_up_play_in_payments_first_info);
    target.playInfoText = res.getString(R.string.add_payment_play_info);
    target.playInfo = res.getString(R.string.pop_up_play_in_payments_second_info);
    target.charitySupport = res.getString(R.string.charity_support);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentManagementActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled; the resource fields set in the constructor stay on the
    // activity.
    target.loader = null;
    target.paymentMethodsList = null;
    target.bottomMargin = null;
    target.rootLayout = null;
    target.addCardView = null;
    target.charityWidget = null;

    // The listeners are removed so the views no longer hold handlers that reference the activity.
    view7f0a00a6.setOnClickListener(null);
    view7f0a00a6 = null;
    view7f0a00a9.setOnClickListener(null);
    view7f0a00a9 = null;
    view7f0a00b2.setOnClickListener(null);
    view7f0a00b2 = null;
    view7f0a00ac.setOnClickListener(null);
    view7f0a00ac = null;
    view7f0a00ad.setOnClickListener(null);
    view7f0a00ad = null;
    view7f0a00ab.setOnClickListener(null);
    view7f0a00ab = null;
  }
}
