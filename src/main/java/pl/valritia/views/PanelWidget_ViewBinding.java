/*
 * Connects a PanelWidget to its inflated layout: it looks up the five required children by id,
 * stores them in the widget's fields, and clears those fields on unbind, which may run only once.
 */
package pl.valritia.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class PanelWidget_ViewBinding implements Unbinder {
  private PanelWidget target;

  public PanelWidget_ViewBinding(PanelWidget target) {
    this(target, target);
  }

  public PanelWidget_ViewBinding(PanelWidget target, View source) {
    this.target = target;

    // rootLayout is kept as a plain View, so unlike the four typed children it gets no type check.
    target.rootLayout = Utils.findRequiredView(source, R.id.panelWidgetMainContainer, "field 'rootLayout'");
    target.ivLeftIcon = Utils.findRequiredViewAsType(source, R.id.panelWidget_ivLeftIcon, "field 'ivLeftIcon'", ImageView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.panelWidget_ivRightIcon, "field 'ivRightIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.panelWidget_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.panelWidget_tvDesc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    PanelWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw.
    this.target = null;

    target.rootLayout = null;
    target.ivLeftIcon = null;
    target.ivRightIcon = null;
    target.tvTitle = null;
    target.tvDesc = null;
  }
}
