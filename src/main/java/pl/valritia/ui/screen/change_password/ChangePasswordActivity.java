/*
 * Shows the change-password form and hands its actions to ChangePasswordPresenter. bindView runs
 * from setContentView: it picks up the views, reads the error messages, and attaches the back,
 * reset and submit listeners. onCreate then makes the root layout full screen. Validators are
 * added when the presenter calls initValidation, and submit sends the old and new passwords only
 * after all three fields pass.
 */
package pl.valritia.ui.screen.change_password;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import pl.valritia.R;
import pl.valritia.databinding.ActivityChangePasswordBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.valritia.ui.validators.NotEmptyValidator;
import pl.valritia.ui.validators.TheSameValueValidator;
import pl.valritia.ui.views.Button;
import pl.valritia.ui.views.CustomFormElement;

public class ChangePasswordActivity extends BaseActivity<ChangePasswordPresenter, ActivityChangePasswordBinding> implements ChangePasswordUi {

  private View roolLayout;
  private CustomFormElement ceOldPassword;
  private Button submit;
  private View loader;
  private String emptyValidatorMsg;
  private String passwordErrorMsg;

  @Override
  protected ActivityChangePasswordBinding getViewBinding() {
    return ActivityChangePasswordBinding.inflate(getLayoutInflater());
  }

  @Override
  protected ChangePasswordPresenter providePresenter(Router router, AppComponent appComponent) {
    return new ChangePasswordPresenter(this, router, appComponent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // roolLayout is set only once bindView has run from setContentView; before that it is null.
    setFullScreen(roolLayout);
  }

  @Override
  public void setContentView(View rootView) {
    super.setContentView(rootView);
    bindView();
  }

  private void onBackClicked() {
    presenter.onCloseClicked();
  }

  private void onResetClicked() {
    presenter.onResetClicked();
  }

  @Override
  public void setButtonEnabled(boolean isEnabled) {
    submit.setEnabled(isEnabled);
  }

  private void onSubmitClicked() {
    // The non-short-circuit & makes every field run validate and show its own error even after one
    // fails; with && a failed old password would hide the errors on the other two.
    boolean result = binding.activityChangePasswordTvOldPassword.validate() & binding.activityChangePasswordNewPassword.validate() & binding.activityChangePasswordTvRepeatPassword.validate();
    // The old password is read as the field text and the new one through getPassword; the repeat
    // field is used only for validation.
    if (result) presenter.onSubmitClicked(ceOldPassword.getText(), binding.activityChangePasswordNewPassword.getPassword());
  }

  @Override
  public void initValidation(UserManager.UserType userType) {
    // Uses the messages read in bindView, so it must run after setContentView or the validators
    // get null text.
    ceOldPassword.addValidators(new NotEmptyValidator(emptyValidatorMsg));
    // The repeat field must be non-empty and match the new password field's value.
    binding.activityChangePasswordTvRepeatPassword.addValidators(new NotEmptyValidator(emptyValidatorMsg),
        new TheSameValueValidator(binding.activityChangePasswordNewPassword, passwordErrorMsg));
  }

  @Override
  public void showProgress() {
    loader.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideProgress() {
    loader.setVisibility(View.GONE);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // An OK result for request code REQUEST_PASS_CHANGE also closes this screen with an OK result.
    if (requestCode == RequestCodes.REQUEST_PASS_CHANGE && resultCode == RESULT_OK) {
      presenter.onPassChangeSuccess();
    }
  }

  private void bindView() {
    roolLayout = binding.rootLayout;
    submit = binding.activityChangePasswordBtnSubmit;
    ceOldPassword = binding.activityChangePasswordTvOldPassword;
    // The loader is the root view of an included layout, toggled by showProgress and hideProgress.
    loader = binding.activityChangePasswordLoader.getRoot();

    emptyValidatorMsg = getString(R.string.validate_empty_field);
    passwordErrorMsg = getString(R.string.validate_different_values_password);

    binding.activityChangePasswordTvBack.setOnClickListener(view -> onBackClicked());
    binding.activityChangePasswordTvReset.setOnClickListener(view -> onResetClicked());
    submit.setOnClickListener(view -> onSubmitClicked());
  }
}
