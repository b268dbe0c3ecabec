/*
 * Connects ResetPasswordStep2Activity to its layout and resources. The constructor finds each
 * required view by id under the given root, assigns it to the activity's fields, and attaches
 * debounced click listeners that call onSubmitClicked and onBackClicked. It then reads the colors
 * and strings from the root view's context. unbind clears the view fields and both listeners and
 * may be called only once per binding.
 */
package pl.valritia.ui.reset_password.step2;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;
import pl.valritia.views.Button;
import pl.valritia.views.CustomFormElement;
import pl.valritia.views.LoginSwitch;

public class ResetPasswordStep2Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private ResetPasswordStep2Activity target;

  /**
   * Kept only so unbind can remove the click listener from these views.
   */
  private View submitView;

  private View backView;

  public ResetPasswordStep2Activity_ViewBinding(ResetPasswordStep2Activity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordStep2Activity_ViewBinding(final ResetPasswordStep2Activity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the given field description if the id is not found under
    // source.
    target.topPanel = Utils.findRequiredView(source, R.id.activityResetPasswordStep2_topPanel, "field 'topPanel'");
    target.bottomPanel = Utils.findRequiredView(source, R.id.activityResetPasswordStep2_bottomheader, "field 'bottomPanel'");
    target.toogleLogin = Utils.findRequiredViewAsType(source, R.id.activityResetPasswordStep2_switch, "field 'toogleLogin'", LoginSwitch.class);
    // One view is both the submit field and the click target; it is cast to the custom Button type
    // and also stored in submitView.
    view = Utils.findRequiredView(source, R.id.activityResetPasswordStep2_btnSubmit, "field 'submit' and method 'onSubmitClicked'");
    target.submit = Utils.castView(view, R.id.activityResetPasswordStep2_btnSubmit, "field 'submit'", Button.class);
    submitView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap sends only one reset
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.activityResetPasswordStep2_tvCode, "field 'etCode'", CustomFormElement.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.activityResetPasswordStep2_tvPassword, "field 'etPassword'", CustomFormElement.class);
    target.etPasswordRepeat = Utils.findRequiredViewAsType(source, R.id.activityResetPasswordStep2_tvRepeatPassword, "field 'etPasswordRepeat'", CustomFormElement.class);
    target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.space = Utils.findRequiredView(source, R.id.activityResetPasswordStep2_map_bottomSpace, "field 'space'");
    target.loader = Utils.findRequiredView(source, R.id.activityResetPasswordStep2_loader, "field 'loader'");
    // The back control has no field on the activity; it is found only to attach onBackClicked and
    // kept in backView for unbind.
    view = Utils.findRequiredView(source, R.id.activityResetPasswordStep2_tvBack, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });

    // Colors resolve through ContextCompat and strings through Resources, both from the context of
    // the root view.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.black = ContextCompat.getColor(context, R.color.black);
    target.yellow = ContextCompat.getColor(context, R.color.yellow);
    target.white = ContextCompat.getColor(context, R.color.white);
    target.atLeastChars = res.getString(R.string.validate_length_at_least);
    target.emptyValidatorMsg = res.getString(R.string.validate_empty_field);
    target.passwordErrorMsg = res.getString(R.string.validate_different_values_password);
  }

  @Override
  public void unbind() {
    ResetPasswordStep2Activity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the color ints and message strings stay on the activity.
    target.topPanel = null;
    target.bottomPanel = null;
    target.toogleLogin = null;
    target.submit = null;
    target.etCode = null;
    target.etPassword = null;
    target.etPasswordRepeat = null;
    target.rootLayout = null;
    target.space = null;
    target.loader = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
