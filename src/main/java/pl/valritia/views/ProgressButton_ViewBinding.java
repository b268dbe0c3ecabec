/*
 * Binds ProgressButton's label and progress view by id within the source view. It fails if either
 * view is missing or if the label is not a TextView. unbind nulls both fields and throws if it is
 * called a second time.
 */
package pl.valritia.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class ProgressButton_ViewBinding implements Unbinder {
  private ProgressButton target;

  public ProgressButton_ViewBinding(ProgressButton target) {
    this(target, target);
  }

  public ProgressButton_ViewBinding(ProgressButton target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.progressButtonText, "field 'tvLabel'", TextView.class);
    target.progressView = Utils.findRequiredView(source, R.id.progressButtonProgress, "field 'progressView'");
  }

  @Override
  public void unbind() {
    ProgressButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.progressView = null;
  }
}
