/*
 * Fills the activity's annotated fields and its click handler. The header view and the GPS button
 * are looked up as required views, and the button gets a debounced listener that forwards to
 * onCenterClicked. The color, the pixel dimension and the drawable are resolved from the source
 * view's context. unbind clears the view references and the listener, and may run only once.
 */
package pl.valritia.ui.map.expand;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;
import pl.valritia.views.headerback.NewBackHeaderView;

public class ExpandMapActivity_ViewBinding implements Unbinder {
  private ExpandMapActivity target;

  private View taxiMapGpsView;

  public ExpandMapActivity_ViewBinding(ExpandMapActivity target) {
    // Views are looked up in the window's decor view, so this must run after the activity's layout
    // is set, or the required-view lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ExpandMapActivity_ViewBinding(final ExpandMapActivity target, View source) {
    this.target = target;

    target.taxiMapReturnExpand = Utils.findRequiredViewAsType(source, R.id.ordering_Title, "field 'taxiMapReturnExpand'", NewBackHeaderView.class);
    View view = Utils.findRequiredView(source, R.id.taxiMapGps, "method 'onCenterClicked'");
    taxiMapGpsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCenterClicked();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.blackColor = ContextCompat.getColor(context, R.color.black);
    target.dimRoute = res.getDimensionPixelSize(R.dimen.offset_medium_small);
    target.pin = ContextCompat.getDrawable(context, R.drawable.ic_pin);
  }

  @Override
  public void unbind() {
    ExpandMapActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taxiMapReturnExpand = null;

    // The resource fields are left as they are; only the view reference and its listener are
    // cleared.
    taxiMapGpsView.setOnClickListener(null);
    taxiMapGpsView = null;
  }
}
