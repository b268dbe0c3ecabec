/*
 * ButterKnife binding for the switch. The constructor fills the view fields, hooks both click
 * areas to the switch's click methods and resolves the four colors, and unbind releases those
 * references. Views are looked up under source, which the one-argument constructor sets to the
 * switch itself because the layout is inflated into it. A binding can be unbound once, and the
 * target field shows whether it is still bound.
 */
package pl.valritia.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;

public class LoginSwitch_ViewBinding implements Unbinder {
  private LoginSwitch target;

  /**
   * Kept so unbind can detach the click listeners.
   */
  private View privateClickArea;

  private View businessClickArea;

  public LoginSwitch_ViewBinding(LoginSwitch target) {
    this(target, target);
  }

  public LoginSwitch_ViewBinding(final LoginSwitch target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field when the id is absent from the inflated
    // layout.
    target.privateBackground = Utils.findRequiredView(source, R.id.switch_user_private_background, "field 'privateBackground'");
    target.privateShadow = Utils.findRequiredView(source, R.id.switch_user_private_shadow, "field 'privateShadow'");
    target.businessBackground = Utils.findRequiredView(source, R.id.switch_user_business_background, "field 'businessBackground'");
    target.businessShadow = Utils.findRequiredView(source, R.id.switch_user_business_shadow, "field 'businessShadow'");
    target.ivDisabled = Utils.findRequiredView(source, R.id.switch_user_disabled, "field 'ivDisabled'");
    target.privateLabel = Utils.findRequiredViewAsType(source, R.id.switch_user_private_tvLabel, "field 'privateLabel'", TextView.class);
    target.businessLabel = Utils.findRequiredViewAsType(source, R.id.switch_user_business_tvLabel, "field 'businessLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_user_private_clickArea, "method 'onPrivateClicked'");
    privateClickArea = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before
    // forwarding to the switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_user_business_clickArea, "method 'onBusinessClicked'");
    businessClickArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBusinessClicked();
      }
    });

    // Colors are resolved through ContextCompat against the switch's context. gray_8 goes to the
    // private side's field and gray_9 to the business side's field.
    Context context = source.getContext();
    target.whiteColor = ContextCompat.getColor(context, R.color.white);
    target.blackColor = ContextCompat.getColor(context, R.color.black);
    target.privateDisabledColor = ContextCompat.getColor(context, R.color.gray_8);
    target.businessDisabledColor = ContextCompat.getColor(context, R.color.gray_9);
  }

  @Override
  public void unbind() {
    LoginSwitch target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privateBackground = null;
    target.privateShadow = null;
    target.businessBackground = null;
    target.businessShadow = null;
    target.ivDisabled = null;
    target.privateLabel = null;
    target.businessLabel = null;

    // Detaching the listeners keeps the click areas from calling into the switch after unbinding.
    privateClickArea.setOnClickListener(null);
    privateClickArea = null;
    businessClickArea.setOnClickListener(null);
    businessClickArea = null;
  }
}
