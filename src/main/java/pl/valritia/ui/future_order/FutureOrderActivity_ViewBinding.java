/*
 * Connects FutureOrderActivity to its layout: looks up its views, attaches debounced click
 * handlers for the plan and back buttons, and reads three string resources. unbind later clears
 * the view fields and detaches the listeners.
 */
package pl.valritia.ui.future_order;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;
import pl.valritia.views.FutureOrderView;

public class FutureOrderActivity_ViewBinding implements Unbinder {
  private FutureOrderActivity target;

  private View btnPlanOrderView;

  private View backView;

  public FutureOrderActivity_ViewBinding(FutureOrderActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public FutureOrderActivity_ViewBinding(final FutureOrderActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent; the message names the field or method that
    // needed it.
    target.progress = Utils.findRequiredView(source, R.id.histFutureOrder_progress, "field 'progress'");
    target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.futureOrderView = Utils.findRequiredViewAsType(source, R.id.activityFutureOrder_details, "field 'futureOrderView'", FutureOrderView.class);
    target.tvNoOrder = Utils.findRequiredView(source, R.id.activityFutureOrder_tvNoOrder, "field 'tvNoOrder'");
    View view = Utils.findRequiredView(source, R.id.activityFutureOrder_submit, "field 'btnPlanOrder' and method 'onPlanRideCLicked'");
    target.btnPlanOrder = view;
    btnPlanOrderView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap plans only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlanRideCLicked();
      }
    });
    target.orderInfo = Utils.findRequiredView(source, R.id.activityFutureOrder_orderInfo, "field 'orderInfo'");
    // The back button has no field in the activity. It is kept in backView only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.activityFutureOrder_ivBack, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });

    // Strings are read once, at bind time, from the source view's resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.ridesCharge = res.getString(R.string.rides_charge);
    target.ridesChargePerKm = res.getString(R.string.dialog_tariff_price_per_km_v2);
    target.taximeterString = res.getString(R.string.rides_planned_taximeter);
  }

  @Override
  public void unbind() {
    FutureOrderActivity target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the string fields keep their values.
    target.progress = null;
    target.rootLayout = null;
    target.futureOrderView = null;
    target.tvNoOrder = null;
    target.btnPlanOrder = null;
    target.orderInfo = null;

    btnPlanOrderView.setOnClickListener(null);
    btnPlanOrderView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
