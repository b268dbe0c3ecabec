/*
 * Connects SelectableElementView's label and icon fields to the views in its inflated row. unbind
 * sets both references to null, and throws if the binding is cleared a second time.
 */
package pl.valritia.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class SelectableElementView_ViewBinding implements Unbinder {
  private SelectableElementView target;

  public SelectableElementView_ViewBinding(SelectableElementView target) {
    this(target, target);
  }

  public SelectableElementView_ViewBinding(SelectableElementView target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.rowSelectableText, "field 'tvLabel'", TextView.class);
    // The icon is bound as a plain View with no type check, while the label must be a TextView.
    target.icon = Utils.findRequiredView(source, R.id.rowSelectableSelectIcon, "field 'icon'");
  }

  @Override
  public void unbind() {
    SelectableElementView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.icon = null;
  }
}
