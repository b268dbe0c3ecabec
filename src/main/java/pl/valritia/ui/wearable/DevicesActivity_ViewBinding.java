/*
 * Wires DevicesActivity's Butter Knife annotations to real views. The constructor looks up each
 * bound id, assigns the activity's fields, and installs debouncing click listeners for the switch,
 * the refresh label and the back arrow. It also loads the terms string. unbind reverses this by
 * nulling the fields and removing the listeners; it may run once, and a second call throws
 * IllegalStateException.
 */
package pl.valritia.ui.wearable;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;

public class DevicesActivity_ViewBinding implements Unbinder {
  private DevicesActivity target;

  /**
   * Views that carry click listeners are kept here so unbind can detach them. The back arrow has
   * no field on the activity, so ivBackView is its only reference.
   */
  private View scTurnOnView;

  private View tvRefreshView;

  private View ivBackView;

  @UiThread
  public DevicesActivity_ViewBinding(DevicesActivity target) {
    // Binding from the decor view searches the whole window, so ids anywhere in the activity's
    // layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevicesActivity_ViewBinding(final DevicesActivity target, View source) {
    this.target = target;

    // findRequiredView throws when an id is missing from the layout, and the message names the
    // field. A layout that drifts from the annotations therefore fails at bind time instead of
    // failing later with a null.
    target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.rv = Utils.findRequiredViewAsType(source, R.id.activityDevices_rvList, "field 'rv'", RecyclerView.class);
    target.tvError = Utils.findRequiredView(source, R.id.activityDevices_tvError, "field 'tvError'");
    target.ivError = Utils.findRequiredView(source, R.id.activityDevices_ivError, "field 'ivError'");
    target.desc = Utils.findRequiredView(source, R.id.activityDevices_tvDesc2, "field 'desc'");
    View view;
    view = Utils.findRequiredView(source, R.id.activityDevices_scTurnOn, "field 'scTurnOn' and method 'onSwitchClicked'");
    // castView checks that the found view is a SwitchCompat before it is assigned.
    target.scTurnOn = Utils.castView(view, R.id.activityDevices_scTurnOn, "field 'scTurnOn'", SwitchCompat.class);
    scTurnOnView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap produces a single
    // presenter call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchClicked();
      }
    });
    target.tvTitle = Utils.findRequiredView(source, R.id.activityDevices_tvTitle, "field 'tvTitle'");
    target.tvDesc1 = Utils.findRequiredView(source, R.id.activityDevices_tvDesc1, "field 'tvDesc1'");
    view = Utils.findRequiredView(source, R.id.activityDevices_tvRefresh, "field 'tvRefresh' and method 'onRefreshClicked'");
    target.tvRefresh = view;
    tvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshClicked();
      }
    });
    target.loader = Utils.findRequiredView(source, R.id.activityDevices_loader, "field 'loader'");
    view = Utils.findRequiredView(source, R.id.activityDevices_ivBack, "method 'onBackClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });

    // The string is read through the source view's context; with the one-argument constructor that
    // is the activity's own window.
    Context context = source.getContext();
    target.terms = context.getResources().getString(R.string.activity_wearable_perm);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevicesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.rv = null;
    target.tvError = null;
    target.ivError = null;
    target.desc = null;
    target.scTurnOn = null;
    target.tvTitle = null;
    target.tvDesc1 = null;
    target.tvRefresh = null;
    target.loader = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners hold through target.
    scTurnOnView.setOnClickListener(null);
    scTurnOnView = null;
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
