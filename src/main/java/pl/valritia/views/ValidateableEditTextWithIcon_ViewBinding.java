/*
 * Connects a ValidateableEditTextWithIcon to its five child views by id and routes clicks on the
 * show-password icon to onShowPassCLicked. Every lookup is required, so a layout lacking one of
 * the ids, or holding a view of the wrong type, fails during binding with a message naming the
 * field.
 */
package pl.valritia.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;

public class ValidateableEditTextWithIcon_ViewBinding implements Unbinder {
  private ValidateableEditTextWithIcon target;

  private View showPassView;

  public ValidateableEditTextWithIcon_ViewBinding(ValidateableEditTextWithIcon target) {
    this(target, target);
  }

  public ValidateableEditTextWithIcon_ViewBinding(final ValidateableEditTextWithIcon target, View source) {
    this.target = target;

    target.mIconClear = Utils.findRequiredViewAsType(source, R.id.editWithIconClear, "field 'mIconClear'", ImageView.class);
    target.mEditView = Utils.findRequiredViewAsType(source, R.id.editWithIconEdit, "field 'mEditView'", EditText.class);
    target.errorIcon = Utils.findRequiredView(source, R.id.editWithIconErrorIcon, "field 'errorIcon'");
    target.error = Utils.findRequiredViewAsType(source, R.id.editWithIconErrorText, "field 'error'", TextView.class);
    // Found as a plain View first so the same instance can be cast into ivShowPass and keep the
    // click listener, which unbind later removes.
    View view = Utils.findRequiredView(source, R.id.editWithIconShowPass, "field 'ivShowPass' and method 'onShowPassCLicked'");
    target.ivShowPass = Utils.castView(view, R.id.editWithIconShowPass, "field 'ivShowPass'", ImageView.class);
    showPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowPassCLicked();
      }
    });
  }

  @Override
  public void unbind() {
    ValidateableEditTextWithIcon target = this.target;
    // A second unbind throws instead of clearing an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconClear = null;
    target.mEditView = null;
    target.errorIcon = null;
    target.error = null;
    target.ivShowPass = null;

    // Detaching the listener stops clicks from reaching a target whose fields were just nulled.
    showPassView.setOnClickListener(null);
    showPassView = null;
  }
}
