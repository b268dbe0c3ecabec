/*
 * Binds the phone activity's three view fields by id and clears them again. findRequiredViewAsType
 * fails when a view is missing or has another type. unbind nulls the fields and the stored target,
 * so a second call throws IllegalStateException.
 */
package pl.valritia.ui.change_user_phone;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;
import pl.valritia.views.CustomButton;
import pl.valritia.views.ValidateableEditTextWithIcon;
import pl.valritia.views.headerback.NewBackHeaderView;

public class ChangeUserPhoneActivity_ViewBinding implements Unbinder {
  private ChangeUserPhoneActivity target;

  public ChangeUserPhoneActivity_ViewBinding(ChangeUserPhoneActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeUserPhoneActivity_ViewBinding(ChangeUserPhoneActivity target, View source) {
    this.target = target;

    target.fragChangePhoneBackHeader = Utils.findRequiredViewAsType(source, R.id.fragChangePhoneBackHeader, "field 'fragChangePhoneBackHeader'", NewBackHeaderView.class);
    target.changePhoneNoViewEditPhone = Utils.findRequiredViewAsType(source, R.id.changePhoneNoViewEditPhone, "field 'changePhoneNoViewEditPhone'", ValidateableEditTextWithIcon.class);
    target.fragChangeUsernameSave = Utils.findRequiredViewAsType(source, R.id.fragChangeUsernameSave, "field 'fragChangeUsernameSave'", CustomButton.class);
  }

  @Override
  public void unbind() {
    ChangeUserPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind hit the null check above.
    this.target = null;

    target.fragChangePhoneBackHeader = null;
    target.changePhoneNoViewEditPhone = null;
    target.fragChangeUsernameSave = null;
  }
}
