/*
 * Connects a ToogleLoginView to its four child views by id and later releases them. Every lookup
 * is required, so a layout missing one of the ids, or holding a view of the wrong type, fails at
 * bind time with a message naming the field.
 */
package pl.valritia.views;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.valritia.R;

public class ToogleLoginView_ViewBinding implements Unbinder {
  private ToogleLoginView target;

  public ToogleLoginView_ViewBinding(ToogleLoginView target) {
    this(target, target);
  }

  public ToogleLoginView_ViewBinding(ToogleLoginView target, View source) {
    this.target = target;

    target.changeUserType = Utils.findRequiredViewAsType(source, R.id.loginSwipeContainer, "field 'changeUserType'", SwipeableLayout.class);
    target.choseUser = Utils.findRequiredViewAsType(source, R.id.fragLoginChooseType, "field 'choseUser'", SwitchCompat.class);
    target.loginSwipePrivate = Utils.findRequiredViewAsType(source, R.id.loginSwipePrivate, "field 'loginSwipePrivate'", TextView.class);
    target.loginSwipeBusiness = Utils.findRequiredViewAsType(source, R.id.loginSwipeBusiness, "field 'loginSwipeBusiness'", TextView.class);
  }

  @Override
  public void unbind() {
    ToogleLoginView target = this.target;
    // A second unbind throws rather than clearing an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changeUserType = null;
    target.choseUser = null;
    target.loginSwipePrivate = null;
    target.loginSwipeBusiness = null;
  }
}
