/*
 * Binds RegisterActivity to its layout using ButterKnife helpers: finds each annotated view under
 * a root view, casts it to the field's type and assigns it. It wires debounced click listeners for
 * submit, the all-agreements checkbox and back to the activity's handler methods. It also loads
 * the string resources into the activity's string fields. unbind reverses this once, clearing the
 * fields and the three listeners.
 */
package pl.valritia.ui.register;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.valritia.R;
import pl.valritia.views.Button;
import pl.valritia.views.CustomFormElement;
import pl.valritia.views.LoginSwitch;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * The three views with click listeners are kept here so unbind can remove those listeners.
   */
  private View view7f0a00c5;

  private View view7f0a00c8;

  private View view7f0a00d4;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when an id is missing or the view has the wrong type, so a
    // layout without any of these views fails here instead of giving null fields.
    target.rootLayout = Utils.findRequiredView(source, R.id.activityRegister_rootLayout, "field 'rootLayout'");
    target.toogleRegister = Utils.findRequiredViewAsType(source, R.id.activityRegister_switch, "field 'toogleRegister'", LoginSwitch.class);
    target.mEditViewName = Utils.findRequiredViewAsType(source, R.id.activityRegister_tilName, "field 'mEditViewName'", CustomFormElement.class);
    target.mEditViewPhone = Utils.findRequiredViewAsType(source, R.id.activityRegister_tilPhone, "field 'mEditViewPhone'", CustomFormElement.class);
    target.mEditViewEmail = Utils.findRequiredViewAsType(source, R.id.activityRegister_tilEmail, "field 'mEditViewEmail'", CustomFormElement.class);
    target.mEditViewPass = Utils.findRequiredViewAsType(source, R.id.activityRegister_tilPass, "field 'mEditViewPass'", CustomFormElement.class);
    target.mEditViewPassRepeat = Utils.findRequiredViewAsType(source, R.id.activityRegister_tilPassRepeat, "field 'mEditViewPassRepeat'", CustomFormElement.class);
    // Submit is looked up once, cast for mBtnSign and kept for unbinding.
    // DebouncingOnClickListener drops taps that arrive before it re-enables, so a fast double tap
    // calls onSubmitCLicked once.
    view = Utils.findRequiredView(source, R.id.activityRegister_btnSubmit, "field 'mBtnSign' and method 'onSubmitCLicked'");
    target.mBtnSign = Utils.castView(view, R.id.activityRegister_btnSubmit, "field 'mBtnSign'", Button.class);
    view7f0a00c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitCLicked();
      }
    });
    target.agreementPrivateTwo = Utils.findRequiredViewAsType(source, R.id.activityRegister_chbAgreement2, "field 'agreementPrivateTwo'", CheckBox.class);
    target.agreementPrivateThree = Utils.findRequiredViewAsType(source, R.id.activityRegister_chbAgreement3, "field 'agreementPrivateThree'", CheckBox.class);
    // A click listener, not a check-change listener, so only taps and not setChecked calls from
    // the activity trigger onAgreementClicked.
    view = Utils.findRequiredView(source, R.id.activityRegister_chbAgreementAll, "field 'agreementPrivateAll' and method 'onAgreementClicked'");
    target.agreementPrivateAll = Utils.castView(view, R.id.activityRegister_chbAgreementAll, "field 'agreementPrivateAll'", CheckBox.class);
    view7f0a00c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreementClicked();
      }
    });
    target.mTerms = Utils.findRequiredViewAsType(source, R.id.activityRegister_tvTerms, "field 'mTerms'", TextView.class);
    target.terms3Error = Utils.findRequiredView(source, R.id.activityRegister_tvAgreement3Error, "field 'terms3Error'");
    target.terms2Error = Utils.findRequiredView(source, R.id.activityRegister_tvAgreement2Error, "field 'terms2Error'");
    target.bottomSpace = Utils.findRequiredView(source, R.id.activityRegister_bottomSpace, "field 'bottomSpace'");
    target.loader = Utils.findRequiredView(source, R.id.activityRegister_loader, "field 'loader'");
    // Back has no field in the activity; this view is kept only so its listener can be removed in
    // unbind.
    view = Utils.findRequiredView(source, R.id.activityRegister_tvBack, "method 'onBackCLicked'");
    view7f0a00d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackCLicked();
      }
    });
    Context context = source.getContext();
    // Strings come from the source view's context resources and are filled in before the
    // constructor returns.
    Resources res = context.getResources();
    target.agreementTwoLong = res.getString(R.string.registration_agreement_two_long);
    target.agreementThreeLong = res.getString(R.string.registration_agreement_three_long);
    target.registerAgreement = res.getString(R.string.register_private_term_desc);
    target.registerTerms = res.getString(R.string.register_private_term_desc_two);
    target.tooShortValidateMessage = res.getString(R.string.validate_length_field);
    target.emptyValidatorMsg = res.getString(R.string.validate_empty_field);
    target.emailErrorMessage = res.getString(R.string.validate_email_incorrect);
    target.nameErrorMsg = res.getString(R.string.validate_name_incorrect);
    target.phoneErrorMsg = res.getString(R.string.validate_phone_incorrect);
    target.passwordRepeatError = res.getString(R.string.validate_different_values_password);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Copying and nulling target first makes a second unbind throw rather than act on cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.toogleRegister = null;
    target.mEditViewName = null;
    target.mEditViewPhone = null;
    target.mEditViewEmail = null;
    target.mEditViewPass = null;
    target.mEditViewPassRepeat = null;
    target.mBtnSign = null;
    target.agreementPrivateTwo = null;
    target.agreementPrivateThree = null;
    target.agreementPrivateAll = null;
    target.mTerms = null;
    target.terms3Error = null;
    target.terms2Error = null;
    target.bottomSpace = null;
    target.loader = null;

    // Removing the listeners also drops the anonymous listeners, which hold a reference to the
    // activity.
    view7f0a00c5.setOnClickListener(null);
    view7f0a00c5 = null;
    view7f0a00c8.setOnClickListener(null);
    view7f0a00c8 = null;
    view7f0a00d4.setOnClickListener(null);
    view7f0a00d4 = null;
  }
}
