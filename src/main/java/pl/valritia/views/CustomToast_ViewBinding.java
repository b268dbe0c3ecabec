/*
 * Binds a CustomToast's text view and root layout by id from a source view, and clears both fields
 * on unbind. The one-argument constructor uses the toast itself as the source. unbind nulls
 * target, so a second call throws.
 */
package pl.valritia.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class CustomToast_ViewBinding implements Unbinder {
  private CustomToast target;

  @UiThread
  public CustomToast_ViewBinding(CustomToast target) {
    this(target, target);
  }

  @UiThread
  public CustomToast_ViewBinding(CustomToast target, View source) {
    this.target = target;

    // findRequiredView fails here if source has no view with that id, instead of leaving the field
    // null.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.customToast_tvText, "field 'tvText'", TextView.class);
    target.rootLayout = Utils.findRequiredView(source, R.id.customToast_rootLayout, "field 'rootLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomToast target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.rootLayout = null;
  }
}
