/*
 * Binds the payment-type activity. It finds rootLayout, the play, wallet and PayPal panels and the
 * progress view, attaches debounced click listeners to those three panels and to the card and
 * close buttons, and loads the play info format string. The card and close buttons have listeners
 * but no activity field, so the five private view fields here are what unbind uses to remove all
 * five listeners after it clears the activity's fields.
 */
package pl.valritia.ui.payment.add_payment_type;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;
import pl.valritia.views.PanelWidget;

public class AddPaymentTypeActivity_ViewBinding implements Unbinder {
  private AddPaymentTypeActivity target;

  private View view2131362198;

  private View view2131362201;

  private View view2131362202;

  private View view2131362196;

  private View view2131362197;

  public AddPaymentTypeActivity_ViewBinding(AddPaymentTypeActivity target) {
    // Searches the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AddPaymentTypeActivity_ViewBinding(final AddPaymentTypeActivity target, View source) {
    this.target = target;

    View view;
    target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    // The play panel is fetched as a plain view first so its listener can be attached to it.
    view = Utils.findRequiredView(source, R.id.addPayment_play, "field 'wPlay' and method 'onAddPlayClicked'");
    // castView throws if the view at this id is not a PanelWidget, so changing its type in the
    // layout breaks binding.
    target.wPlay = Utils.castView(view, R.id.addPayment_play, "field 'wPlay'", PanelWidget.class);
    view2131362198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPlayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.addPyment_gpay, "field 'wGPay' and method 'onAddGooglePayClicked'");
    target.wGPay = view;
    view2131362201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddGooglePayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.addPyment_paypall, "field 'wPayPall' and method 'onAddPayPallClicked'");
    target.wPayPall = view;
    view2131362202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPayPallClicked();
      }
    });
    target.progress = Utils.findRequiredView(source, R.id.addPayment_progress, "field 'progress'");
    // The card button is bound only for its click, so this private field is the only reference to
    // it.
    view = Utils.findRequiredView(source, R.id.addPayment_card, "method 'onAddCardClicked'");
    view2131362196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCardClicked();
      }
    });
    // Same as the card button: listener only, reached through this binding's field alone.
    view = Utils.findRequiredView(source, R.id.addPayment_ivClose, "method 'onCloseClicked'");
    view2131362197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // Read once here; showPlay formats it with the price later.
    target.playInfoText = res.getString(R.string.add_payment_play_info);
  }

  @Override
  public void unbind() {
    AddPaymentTypeActivity target = this.target;
    // The first unbind nulls target, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.wPlay = null;
    target.wGPay = null;
    target.wPayPall = null;
    target.progress = null;

    // All five listeners are detached, including the two for views the activity never held.
    view2131362198.setOnClickListener(null);
    view2131362198 = null;
    view2131362201.setOnClickListener(null);
    view2131362201 = null;
    view2131362202.setOnClickListener(null);
    view2131362202 = null;
    view2131362196.setOnClickListener(null);
    view2131362196 = null;
    view2131362197.setOnClickListener(null);
    view2131362197 = null;
  }
}
