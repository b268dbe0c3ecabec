/*
 * Binds ZoneExplanationDialog's message view and close handler by searching the window decor view,
 * and removes both in unbind.
 */
package pl.valritia.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;

public class ZoneExplanationDialog_ViewBinding implements Unbinder {
  private ZoneExplanationDialog target;

  private View view2131362548;

  @UiThread
  public ZoneExplanationDialog_ViewBinding(ZoneExplanationDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZoneExplanationDialog_ViewBinding(final ZoneExplanationDialog target, View source) {
    this.target = target;

    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.dialogZoneExplanation_tvMessage, "field 'tvMessage'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.dialogZoneExplanation_ibtnClose, "method 'onCloseClicked'");
    view2131362548 = view;
    // The debounced listener ignores taps that arrive before the main thread has re-enabled
    // clicks, so a quick double tap calls onCloseClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  /**
   * Throws if called twice. Otherwise it clears tvMessage and detaches the close button's
   * listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    ZoneExplanationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;

    view2131362548.setOnClickListener(null);
    view2131362548 = null;
  }
}
