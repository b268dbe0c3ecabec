/*
 * Does the view lookups and click wiring for SelectableViewHolder. The constructor finds the
 * label, the selection icon and the row container in the row view, stores the first two in the
 * holder's fields and sends container clicks to onElementSelected. unbind undoes this once by
 * clearing the fields and the listener; a second call throws IllegalStateException.
 */
package pl.valritia.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;

public class SelectableViewHolder_ViewBinding implements Unbinder {
  private SelectableViewHolder target;

  private View rowContainerView;

  public SelectableViewHolder_ViewBinding(final SelectableViewHolder target, View source) {
    this.target = target;

    // The findRequired calls throw when the id is missing from source, and the quoted description
    // names the field in the message.
    target.pickupPointName = Utils.findRequiredViewAsType(source, R.id.rowSelectableText, "field 'pickupPointName'", TextView.class);
    target.selectedView = Utils.findRequiredView(source, R.id.rowSelectableSelectIcon, "field 'selectedView'");
    rowContainerView = Utils.findRequiredView(source, R.id.rowSelectableContainer, "method 'onElementSelected'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap is reported once.
    rowContainerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onElementSelected();
      }
    });
  }

  @Override
  public void unbind() {
    SelectableViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails the check above.
    this.target = null;

    target.pickupPointName = null;
    target.selectedView = null;

    rowContainerView.setOnClickListener(null);
    rowContainerView = null;
  }
}
