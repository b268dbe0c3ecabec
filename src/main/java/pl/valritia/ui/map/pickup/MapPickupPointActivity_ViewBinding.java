/*
 * Connects MapPickupPointActivity's four view fields and its submit and back click handlers to
 * views found by id under a source view. It also fills two colours and two dimension values from
 * resources. Lookups are required, so a missing id fails construction. unbind nulls the view
 * fields and detaches both listeners, but leaves the resource values in place, and it may be
 * called only once.
 */
package pl.valritia.ui.map.pickup;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Space;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView;

import pl.valritia.R;
import pl.valritia.views.PinUserView;

public class MapPickupPointActivity_ViewBinding implements Unbinder {
  private MapPickupPointActivity target;

  private View submitButtonClickView;
  private View backButtonClickView;

  public MapPickupPointActivity_ViewBinding(MapPickupPointActivity target) {
    // With no source given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MapPickupPointActivity_ViewBinding(final MapPickupPointActivity target, View source) {
    this.target = target;

    target.pin = Utils.findRequiredViewAsType(source, R.id.activity_map_pickuppoint_pinUser, "field 'pin'", PinUserView.class);
    target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.rvPickupPoints = Utils.findRequiredViewAsType(source, R.id.activity_map_pickuppoint_points, "field 'rvPickupPoints'", GravitySnapRecyclerView.class);
    target.bottomSpace = Utils.findRequiredViewAsType(source, R.id.activity_map_pickuppoint_bottomSpace, "field 'bottomSpace'", Space.class);
    View view;
    // These views back only a click method, not a field, so the error text names just the method.
    view = Utils.findRequiredView(source, R.id.activity_map_pickuppoint_btnSubmit, "method 'onSubmitCLicked'");
    submitButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitCLicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_map_ivBack, "method 'onBackCLicked'");
    backButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackCLicked();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.yellowColor = ContextCompat.getColor(context, R.color.yellow_zone);
    target.yellowColorTransparent = ContextCompat.getColor(context, R.color.yellow_transparent);
    // Both values read the same dimension: getDimension keeps the fraction, while
    // getDimensionPixelSize rounds to whole pixels.
    target.width = res.getDimension(R.dimen.offset_small);
    target.dimSmall = res.getDimensionPixelSize(R.dimen.offset_small);
  }

  @Override
  public void unbind() {
    MapPickupPointActivity target = this.target;
    // A repeat unbind lands here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pin = null;
    target.rootLayout = null;
    target.rvPickupPoints = null;
    target.bottomSpace = null;

    // The listeners are removed through the views held here, so clicks no longer reach the
    // activity.
    submitButtonClickView.setOnClickListener(null);
    submitButtonClickView = null;
    backButtonClickView.setOnClickListener(null);
    backButtonClickView = null;
  }
}
