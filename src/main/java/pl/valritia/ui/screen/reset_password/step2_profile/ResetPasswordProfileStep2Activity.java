/*
 * Variant of the second reset step used with a current user. It collects a code, new password and
 * repeat and passes them to ResetPasswordProfileStep2Presenter, with no email or user type taken
 * from the intent. Views are bound in setContentView, text watchers are attached in onCreate, and
 * the presenter calls initValidation from its own onCreate with the current user's type. Edits
 * update the submit button through the presenter, and a click validates all fields before
 * forwarding code and password.
 */
package pl.valritia.ui.screen.reset_password.step2_profile;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import pl.valritia.R;
import pl.valritia.databinding.ActivityResetPasswordProfileStep2Binding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.valritia.ui.validators.LengthRangeValidator;
import pl.valritia.ui.validators.NotEmptyValidator;
import pl.valritia.ui.validators.TheSameValueValidator;
import pl.valritia.ui.views.Button;
import pl.valritia.ui.views.CustomFormElement;

public class ResetPasswordProfileStep2Activity extends BaseActivity<ResetPasswordProfileStep2Presenter, ActivityResetPasswordProfileStep2Binding>
        implements ResetPasswordProfileStep2Ui {

    private Button submit;
    private CustomFormElement etCode;
    private CustomFormElement etPassword;
    private CustomFormElement etPasswordRepeat;
    private View rootLayout;
    private View loader;
    private String atLeastChars;
    private String emptyValidatorMsg;
    private String passwordErrorMsg;
    private View mActivityresetpasswordstep2Tvback;

    private View mActivityresetpasswordstep2Btnsubmit;

    @Override
    protected ResetPasswordProfileStep2Presenter providePresenter(Router router, AppComponent component) {
        return new ResetPasswordProfileStep2Presenter(this, router, component);
    }


    @Override
    protected ActivityResetPasswordProfileStep2Binding getViewBinding() {
        return ActivityResetPasswordProfileStep2Binding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rootLayout and the form fields come from bindView, which runs from setContentView, so
        // they must already be set here.
        setFullScreen(rootLayout);
        setTextChangeWatcher(etCode);
        setTextChangeWatcher(etPassword);
        setTextChangeWatcher(etPasswordRepeat);
    }

    /**
     * Binding here fills every view field as soon as the layout is attached, before onCreate uses
     * them.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindView();
    }


    private void onSubmitClicked() {
        if (validate()){
            presenter.onSubmitClicked(etCode.getText(), etPassword.getText());
        }
    }

    private void onBackClicked() {
        onBackPressed();
    }

    /**
     * The single & makes each field validate and show its own error instead of stopping at the
     * first failure.
     */
    private boolean validate(){
        return etCode.validate()
        & etPassword.validate()
        & etPasswordRepeat.validate();
    }


    @Override
    public void initValidation(UserManager.UserType userType) {
        etCode.addValidators(new NotEmptyValidator(emptyValidatorMsg));
        // PRIVATE needs at least 8 characters and every other type, null included, only 4, lower
        // than the 6 used on the other reset step; BUSINESS gets atLeastChars formatted with 4.
        int minValue = UserManager.UserType.PRIVATE.equals(userType)?8:4;
        LengthRangeValidator lengthValidator = new LengthRangeValidator(minValue, null, String.format(atLeastChars, minValue));
        etPassword.addValidators(new NotEmptyValidator(emptyValidatorMsg), lengthValidator);
        // The repeat validator is handed the password element itself, not a copy of its text.
        etPasswordRepeat.addValidators(new NotEmptyValidator(emptyValidatorMsg), new TheSameValueValidator(etPassword, passwordErrorMsg));
    }

    /**
     * Only afterTextChanged does work: after each edit, all three values go to the presenter to
     * recompute the button state.
     */
    private void setTextChangeWatcher(CustomFormElement customFormElement){
        customFormElement.getEdValue().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkChanged();
            }
        });
    }

    private void checkChanged(){
        presenter.onValueChanged(etCode.getText(), etPassword.getText(), etPasswordRepeat.getText());
    }

    /**
     * The loader is shown while the reset request is in flight, and the presenter hides it on both
     * outcomes.
     */
    @Override
    public void showProgress() {
        loader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        loader.setVisibility(View.GONE);
    }

    @Override
    public void setButtonEnabled(boolean isEnabled) {
        submit.setEnabled(isEnabled);
    }

    private void bindView(){
        rootLayout = binding.rootLayout;
        submit = binding.activityResetPasswordStep2BtnSubmit;
        etCode = binding.activityResetPasswordStep2TvCode;
        etPassword = binding.activityResetPasswordStep2TvPassword;
        etPasswordRepeat = binding.activityResetPasswordStep2TvRepeatPassword;
        loader = binding.activityResetPasswordStep2Loader.getRoot();

        atLeastChars = getString(R.string.validate_length_at_least);
        emptyValidatorMsg = getString(R.string.validate_empty_field);
        passwordErrorMsg = getString(R.string.validate_different_values_password);
        mActivityresetpasswordstep2Tvback = binding.activityResetPasswordStep2TvBack;
        // Same view as submit; its click listener runs validation before the presenter is called.
        mActivityresetpasswordstep2Btnsubmit = binding.activityResetPasswordStep2BtnSubmit;
        mActivityresetpasswordstep2Tvback.setOnClickListener(v -> onBackClicked());
        mActivityresetpasswordstep2Btnsubmit.setOnClickListener(v -> onSubmitClicked());
    }
}
