/*
 * Hosts the change-email screen. It reads the starting address from the "arg_email_data" intent
 * extra, wires the back and save buttons and the field validators, and forwards actions to the
 * presenter. Save submits the email and password only when both fields pass validation. An OK
 * result from the email verification screen tells the presenter to close with an OK result.
 */
package pl.valritia.ui.screen.changemail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import pl.valritia.R;
import pl.valritia.databinding.ActivityChangeemailBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.valritia.ui.validators.EmailValidator;
import pl.valritia.ui.validators.NotEmptyValidator;
import pl.valritia.utils.ErrorUtils;

public class ChangeEmailActivity extends BaseActivity<ChangeEmailPresenter, ActivityChangeemailBinding>
        implements ChangeEmailUi {

    @Override
    protected ChangeEmailPresenter providePresenter(Router router, AppComponent appComponent) {
        return new ChangeEmailPresenter(this, router, appComponent);
    }

    @Override
    protected ActivityChangeemailBinding getViewBinding() {
        return ActivityChangeemailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(binding.rootLayout);

        // Null when the extra is absent; the presenter then leaves the field as it is.
        String email = getIntent().getStringExtra("arg_email_data");
        presenter.onNewData(email);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindView();
    }

    /**
     * The email field needs a non-empty, well-formed address and the password field a non-empty
     * value; the save click checks both through validate.
     */
    private void bindView() {
        binding.activityChangeEmailTvBack.setOnClickListener(v -> presenter.onBackClicked());
        binding.activityChangeEmailTvSave.setOnClickListener(v -> {
            if (validate()) {
                presenter.onSubmitClicked(binding.activityChangeEmailEdEmail.getText(),
                        binding.activityChangeEmailEdPassword.getText());
            }
        });

        String requiredMsg = getString(R.string.validate_empty_field);
        binding.activityChangeEmailEdEmail.addValidators(new NotEmptyValidator(requiredMsg),
                new EmailValidator(getString(R.string.validate_email_incorrect)));
        binding.activityChangeEmailEdPassword.addValidators(new NotEmptyValidator(requiredMsg));
    }

    private boolean validate() {
        boolean isValid = binding.activityChangeEmailEdEmail.validate();
        // The password is validated before the && so both fields run their validators and show
        // errors even when the email already failed.
        isValid = binding.activityChangeEmailEdPassword.validate() && isValid;
        return isValid;
    }

    @Override
    public void showProgress() {
        binding.activityChangeEmailLoader.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.activityChangeEmailLoader.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void showError(String errorMessage) {
        // The message goes through ErrorUtils before it is shown as an alert toast.
        showAlertToast(ErrorUtils.prepareStringError(errorMessage, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the e-mail verification screen
        if (requestCode == RequestCodes.REQUEST_EMAIL_VERIFY && resultCode == Activity.RESULT_OK) {
            presenter.onEmailChangeSuccess();
        }
    }

    @Override
    public void setEmail(String email) {
        binding.activityChangeEmailEdEmail.setText(email);
    }
}
