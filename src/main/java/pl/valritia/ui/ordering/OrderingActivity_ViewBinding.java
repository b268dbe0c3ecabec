/*
 * Binds OrderingActivity's views, click handlers and cancel-reason string from a source view, and
 * releases them again in unbind. Each clickable view is kept in a field so its listener can be
 * removed later.
 */
package pl.valritia.ui.ordering;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;

public class OrderingActivity_ViewBinding implements Unbinder {
  private OrderingActivity target;

  private View cancelOrderView;

  private View callView;

  private View backView;

  public OrderingActivity_ViewBinding(OrderingActivity target) {
    // The activity's decor view is the root searched for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public OrderingActivity_ViewBinding(final OrderingActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing; the quoted text names the field in that error.
    target.rootLayout = Utils.findRequiredView(source, R.id.orderingMainContainer, "field 'rootLayout'");
    target.bottomSpace = Utils.findRequiredView(source, R.id.activityOrdering_bottomContainer, "field 'bottomSpace'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.activityOrdering_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.activityOrdering_tvMessage, "field 'tvMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ordering_cancell, "field 'btnCancel' and method 'cancelOrder'");
    target.btnCancel = view;
    cancelOrderView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another, so a double tap
    // triggers cancelOrder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.activityOrdering_tvCall, "method 'callClicked'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_ordering_ivBack, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // The string is read once, when binding happens.
    target.cancelReason = res.getString(R.string.dialog_reject_order_too_waiting);
  }

  @Override
  public void unbind() {
    final OrderingActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.bottomSpace = null;
    target.tvTitle = null;
    target.tvMessage = null;
    target.btnCancel = null;

    // Listeners are removed so the views no longer call into the activity.
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    callView.setOnClickListener(null);
    callView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
