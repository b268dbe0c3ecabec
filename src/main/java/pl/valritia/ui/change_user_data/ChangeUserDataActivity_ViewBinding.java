/*
 * Binds ChangeUserDataActivity's annotated fields to the layout's views and connects the wearable
 * row to onWearableClicked. The constructor looks up every view as required, so a missing id or a
 * wrong type fails immediately. The one-argument form searches the activity's decor view. unbind
 * nulls the fields, detaches the wearable listener and throws IllegalStateException if called a
 * second time.
 */
package pl.valritia.ui.change_user_data;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;
import pl.valritia.views.ListElementView;
import pl.valritia.views.headerback.NewBackHeaderView;

public class ChangeUserDataActivity_ViewBinding implements Unbinder {
  private ChangeUserDataActivity target;

  /**
   * Kept after binding because the row has no field in the activity, and unbind needs it to remove
   * the click listener.
   */
  private View fragUserDataWearableView;

  public ChangeUserDataActivity_ViewBinding(ChangeUserDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listener can call it.
   */
  public ChangeUserDataActivity_ViewBinding(final ChangeUserDataActivity target, View source) {
    this.target = target;

    View view;
    target.fragUserDataBackHeader = Utils.findRequiredViewAsType(source, R.id.fragUserDataBackHeader, "field 'fragUserDataBackHeader'", NewBackHeaderView.class);
    target.fragUserDataName = Utils.findRequiredViewAsType(source, R.id.fragUserDataName, "field 'fragUserDataName'", ListElementView.class);
    target.fragUserDataPhone = Utils.findRequiredViewAsType(source, R.id.fragUserDataPhone, "field 'fragUserDataPhone'", ListElementView.class);
    target.fragUserDataElectricContainer = Utils.findRequiredViewAsType(source, R.id.fragUserDataElectricContainer, "field 'fragUserDataElectricContainer'", RelativeLayout.class);
    target.fragUseDataElectricSwitch = Utils.findRequiredViewAsType(source, R.id.fragUseDataElectricSwitch, "field 'fragUseDataElectricSwitch'", SwitchCompat.class);
    target.fragUserDataLimit = Utils.findRequiredViewAsType(source, R.id.fragUserDataLimit, "field 'fragUserDataLimit'", ListElementView.class);
    target.fragUserDataEmail = Utils.findRequiredViewAsType(source, R.id.fragUserDataEmail, "field 'fragUserDataEmail'", ListElementView.class);
    target.rodo2Switch = Utils.findRequiredViewAsType(source, R.id.fragUseDataRodo2Switch, "field 'rodo2Switch'", SwitchCompat.class);
    target.rodo3Switch = Utils.findRequiredViewAsType(source, R.id.fragUseDataRodo3Switch, "field 'rodo3Switch'", SwitchCompat.class);
    // Found as a plain View, since only its click is used and no type check is needed.
    view = Utils.findRequiredView(source, R.id.fragUserDataWearable, "method 'onWearableClicked'");
    fragUserDataWearableView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a fast double tap calls
    // onWearableClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWearableClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeUserDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind is caught by the check above.
    this.target = null;

    target.fragUserDataBackHeader = null;
    target.fragUserDataName = null;
    target.fragUserDataPhone = null;
    target.fragUserDataElectricContainer = null;
    target.fragUseDataElectricSwitch = null;
    target.fragUserDataLimit = null;
    target.fragUserDataEmail = null;
    target.rodo2Switch = null;
    target.rodo3Switch = null;

    // Removing the listener ends the row's hold on target through the anonymous class.
    fragUserDataWearableView.setOnClickListener(null);
    fragUserDataWearableView = null;
  }
}
