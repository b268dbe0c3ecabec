/*
 * Connects the activity's annotated fields and click handlers to views in its layout. The
 * constructor looks up each required view by id under the source view, which defaults to the
 * window's decor view, and assigns the matching field. It also sets debouncing click listeners
 * that call onCenterClicked, onSaveClicked and onBackClicked, and reads dimSmall from resources.
 * unbind undoes all of this by nulling the fields and removing the listeners. It works only once;
 * a second call throws IllegalStateException.
 */
package pl.valritia.ui.address_select_from_map;

import android.content.Context;
import android.view.View;
import android.widget.Space;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;
import pl.valritia.views.Button;
import pl.valritia.views.PinUserView;

public class AddressSelectFromMapActivity_ViewBinding implements Unbinder {
  private AddressSelectFromMapActivity target;

  /**
   * Clicked views are kept separately from the target's fields so unbind can still remove their
   * listeners. The back arrow has no field on the activity at all.
   */
  private View gpsClickView;

  private View submitClickView;

  private View backClickView;

  @UiThread
  public AddressSelectFromMapActivity_ViewBinding(AddressSelectFromMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressSelectFromMapActivity_ViewBinding(final AddressSelectFromMapActivity target,
      View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.pinUserView = Utils.findRequiredViewAsType(source, R.id.selectAddressFromMap_pinUser, "field 'pinUserView'", PinUserView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.selectAddressFromMap_ivGpsIcon, "field 'gpsView' and method 'onCenterClicked'");
    target.gpsView = view;
    gpsClickView = view;
    // A DebouncingOnClickListener ignores a click that comes right after another, so a rapid
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCenterClicked();
      }
    });
    target.bottomSpace = Utils.findRequiredViewAsType(source, R.id.selectAddressFromMap_bottomSpace, "field 'bottomSpace'", Space.class);
    view = Utils.findRequiredView(source, R.id.selectAddressFromMap_btnSaveAddress, "field 'submit' and method 'onSaveClicked'");
    // The view found above is checked to be a pl.valritia.views.Button before it is assigned to
    // submit.
    target.submit = Utils.castView(view, R.id.selectAddressFromMap_btnSaveAddress, "field 'submit'", Button.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_map_ivBack, "method 'onBackClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });

    Context context = source.getContext();
    // Converted to whole pixels, since the activity adds it to the pin's integer bottom
    // coordinate.
    target.dimSmall = context.getResources().getDimensionPixelSize(
        R.dimen.offset_small);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressSelectFromMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail at the null check above.
    this.target = null;

    target.rootLayout = null;
    target.pinUserView = null;
    target.gpsView = null;
    target.bottomSpace = null;
    target.submit = null;

    gpsClickView.setOnClickListener(null);
    gpsClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
