/*
 * Second step of a password reset: the user enters a received code and a new password twice, and
 * the code and password go to the presenter. On create, configure reads the email and user type
 * from the launching intent and hands them to the presenter. The presenter then calls back
 * initValidation, the toggle selection and the panel backgrounds. Each edit in any of the three
 * fields sends all three values to the presenter, which enables or disables the submit button.
 * Submit runs every field's validators and calls the presenter only when all pass.
 */
package pl.valritia.ui.reset_password.step2;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import pl.valritia.R;
import pl.valritia.dependency.AppComponent;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.Router;
import pl.valritia.validators.LengthRangeValidator;
import pl.valritia.validators.NotEmptyValidator;
import pl.valritia.validators.TheSameValueValidator;
import pl.valritia.views.Button;
import pl.valritia.views.CustomFormElement;
import pl.valritia.views.LoginSwitch;

public class ResetPasswordStep2Activity extends BaseActivity<ResetPasswordStep2Presenter> implements ResetPasswordStep2Ui {

    @BindView(R.id.activityResetPasswordStep2_topPanel)
    View topPanel;
    @BindView(R.id.activityResetPasswordStep2_bottomheader)
    View bottomPanel;
    @BindView(R.id.activityResetPasswordStep2_switch)
    LoginSwitch toogleLogin;
    @BindView(R.id.activityResetPasswordStep2_btnSubmit)
    Button submit;

    @BindView(R.id.activityResetPasswordStep2_tvCode)
    CustomFormElement etCode;
    @BindView(R.id.activityResetPasswordStep2_tvPassword)
    CustomFormElement etPassword;
    @BindView(R.id.activityResetPasswordStep2_tvRepeatPassword)
    CustomFormElement etPasswordRepeat;

    @BindView(R.id.rootLayout)
    View rootLayout;
    @BindView(R.id.activityResetPasswordStep2_map_bottomSpace)
    View space;
    @BindView(R.id.activityResetPasswordStep2_loader)
    View loader;
    @BindColor(R.color.black)
    int black;
    @BindColor(R.color.yellow)
    int yellow;
    @BindColor(R.color.white)
    int white;

    @BindString(R.string.validate_length_at_least)
    String atLeastChars;
    @BindString(R.string.validate_empty_field)
    String emptyValidatorMsg;
    @BindString(R.string.validate_different_values_password)
    String passwordErrorMsg;

    @OnClick(R.id.activityResetPasswordStep2_btnSubmit)
    void onSubmitClicked() {
        // The presenter is only reached when every field passes its own validators, so the button
        // being enabled (all fields non-empty) is not enough on its own.
        if (validate()) {
            presenter.onSubmitClicked(etCode.getText(), etPassword.getText());
        }
    }

    @OnClick(R.id.activityResetPasswordStep2_tvBack)
    void onBackClicked() {
        onBackPressed();
    }

    @Override
    protected ResetPasswordStep2Presenter providePresenter(Router router, AppComponent appComponent) {
        return new ResetPasswordStep2Presenter(this, router, appComponent);
    }

    @Override
    public void showProgress() {
        // The presenter calls this before the reset request and hideProgress on both success and
        // error.
        loader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        loader.setVisibility(View.GONE);
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_reset_password_step2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen mode goes on the root layout; the bottom spacer margin is corrected only
        // when the device reports a navigation bar.
        setFullScreen(rootLayout);
        if (hasNavigationBar(getResources())) {
            correctBottomMargin(rootLayout, space);
        }
        // configure needs the presenter and the bound form elements, so it runs after the base
        // setup in super.onCreate.
        configure();
    }

    private boolean validate() {
        // Uses the non-short-circuit & so all three validate() calls always run and each field
        // shows its own error, even when an earlier field already failed.
        return
                etCode.validate() &
                        etPassword.validate() &
                        etPasswordRepeat.validate()
                ;
    }

    /**
     * Watchers are attached first, then presenter.configure adds the validators and styles the
     * panels for the user type.
     */
    public void configure() {
        setTextChangeWatcher(etCode);
        setTextChangeWatcher(etPassword);
        setTextChangeWatcher(etPasswordRepeat);
        // Both extras come from the intent that started this screen; if either key is missing the
        // value is null, and a null user type falls into the private styling branch of the
        // presenter and the 4-character minimum in initValidation.
        String email = getIntent().getStringExtra("arg_reset_email");
        UserManager.UserType userType = (UserManager.UserType) getIntent().getSerializableExtra("arg_usertype");
        presenter.configure(userType, email);
        // The toggle only shows the user type chosen earlier; disabling it keeps the user from
        // changing the type on this step.
        toogleLogin.setEnabled(false);
    }


    private void setTextChangeWatcher(CustomFormElement element) {
        element
                .getEdValue()
                .addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Fires after every edit to any of the three fields, so the button state
                        // is re-evaluated from the current text of all of them.
                        checkChanged();
                    }
                });
    }

    private void checkChanged() {
        presenter.onValueChanged(etCode.getText(), etPassword.getText(), etPasswordRepeat.getText());
    }

    @Override
    public void initValidation(UserManager.UserType userType) {
        etCode.addValidators(new NotEmptyValidator(emptyValidatorMsg));
        // Only PRIVATE gets an 8-character minimum; BUSINESS and a null type both get 4, e.g. a
        // business user sees the length message formatted with 4.
        int minimum = UserManager.UserType.PRIVATE.equals(userType) ? 8 : 4;
        // The minimum is also formatted into the localized "at least" message, and null is passed
        // as the upper bound.
        LengthRangeValidator lengthValidator = new LengthRangeValidator(minimum, null, String.format(atLeastChars, minimum));
        etPassword.addValidators(new NotEmptyValidator(emptyValidatorMsg), lengthValidator);
        // The repeat field gets the password element itself rather than its text, and its error
        // message is shown when the values differ.
        etPasswordRepeat.addValidators(new NotEmptyValidator(emptyValidatorMsg), new TheSameValueValidator(etPassword, passwordErrorMsg));
    }

    @Override
    public void selectPrivate() {
        toogleLogin.setPrivate();
    }

    @Override
    public void selectBusiness() {
        toogleLogin.setBusiness();
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        submit.setEnabled(enabled);
    }

    @Override
    public void setTopPanelDrawable(int drawable) {
        topPanel.setBackgroundResource(drawable);
    }

    @Override
    public void setBottomPanelDrawable(int drawable) {
        bottomPanel.setBackgroundResource(drawable);
    }
}
