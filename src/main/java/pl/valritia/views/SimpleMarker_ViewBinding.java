/*
 * Connects SimpleMarker's tvValue field to the text view in its inflated layout, which must exist
 * as a TextView. unbind clears that reference and throws if the binding is cleared a second time.
 */
package pl.valritia.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class SimpleMarker_ViewBinding implements Unbinder {
  private SimpleMarker target;

  public SimpleMarker_ViewBinding(SimpleMarker target) {
    this(target, target);
  }

  public SimpleMarker_ViewBinding(SimpleMarker target, View source) {
    this.target = target;

    target.tvValue = Utils.findRequiredViewAsType(source, R.id.simple_marker_tvValue, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    SimpleMarker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
  }
}
