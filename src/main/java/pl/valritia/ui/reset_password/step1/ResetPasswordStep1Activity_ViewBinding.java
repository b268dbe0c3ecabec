/*
 * Binds the reset activity's view fields, colors and strings by resource id and attaches click
 * listeners for submit and back; unbind undoes the view part. Required lookups throw when an id is
 * absent from source, so the layout must contain every bound id. Click listeners are debounced, so
 * rapid repeated taps do not each trigger a call.
 */
package pl.valritia.ui.reset_password.step1;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;
import pl.valritia.views.Button;
import pl.valritia.views.CustomFormElement;
import pl.valritia.views.LoginSwitch;

public class ResetPasswordStep1Activity_ViewBinding implements Unbinder {
  private ResetPasswordStep1Activity target;

  /**
   * Kept only so unbind can detach the submit listener; view2131362030 does the same for back.
   */
  private View view2131362022;

  private View view2131362030;

  @UiThread
  public ResetPasswordStep1Activity_ViewBinding(ResetPasswordStep1Activity target) {
    // Without an explicit root, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordStep1Activity_ViewBinding(final ResetPasswordStep1Activity target, View source) {
    this.target = target;

    View view;
    target.topPanel = Utils.findRequiredView(source, R.id.activityResetPassword_topPanel, "field 'topPanel'");
    target.toogleLogin = Utils.findRequiredViewAsType(source, R.id.activityResetPassword_switch, "field 'toogleLogin'", LoginSwitch.class);
    target.bottomPanel = Utils.findRequiredView(source, R.id.activityResetPassword_bottomheader, "field 'bottomPanel'");
    // One lookup serves both the submit field and its click method, then the view is cast to the
    // custom Button type.
    view = Utils.findRequiredView(source, R.id.activityResetPassword_btnSubmit, "field 'submit' and method 'onSubmitClicked'");
    target.submit = Utils.castView(view, R.id.activityResetPassword_btnSubmit, "field 'submit'", Button.class);
    view2131362022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.activityResetPassword_tvEmail, "field 'edEmail'", CustomFormElement.class);
    target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.space = Utils.findRequiredView(source, R.id.activityResetPassword_map_bottomSpace, "field 'space'");
    target.loader = Utils.findRequiredView(source, R.id.activityResetPassword_loader, "field 'loader'");
    // The back view has no field on the target; it is found only to attach onBackClicked.
    view = Utils.findRequiredView(source, R.id.activityResetPassword_tvBack, "method 'onBackClicked'");
    view2131362030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    // Colors are resolved through ContextCompat and strings through the resources of the root
    // view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.black = ContextCompat.getColor(context, R.color.black);
    target.yellow = ContextCompat.getColor(context, R.color.yellow);
    target.white = ContextCompat.getColor(context, R.color.white);
    target.emptyValidatorMsg = res.getString(R.string.validate_empty_field);
    target.emailErrorMessage = res.getString(R.string.validate_email_incorrect);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordStep1Activity target = this.target;
    // A second unbind throws, because target is cleared on the first. Only view fields and
    // listeners are cleared; the color ints and strings remain.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topPanel = null;
    target.toogleLogin = null;
    target.bottomPanel = null;
    target.submit = null;
    target.edEmail = null;
    target.rootLayout = null;
    target.space = null;
    target.loader = null;

    view2131362022.setOnClickListener(null);
    view2131362022 = null;
    view2131362030.setOnClickListener(null);
    view2131362030 = null;
  }
}
