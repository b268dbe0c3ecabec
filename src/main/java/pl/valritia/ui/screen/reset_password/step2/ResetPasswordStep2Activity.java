/*
 * Second step of a password reset: the screen collects a code, a new password and its repeat, and
 * hands them to ResetPasswordStep2Presenter. Views are bound in setContentView. onCreate then
 * reads the email and user type from the intent and passes them to the presenter, which calls back
 * initValidation, the switch selection and the panel backgrounds. Every text edit asks the
 * presenter whether submit should be enabled. A submit click runs the field validators first and
 * forwards code and password only when all pass, while the presenter drives the loader through
 * showProgress and hideProgress.
 */
package pl.valritia.ui.screen.reset_password.step2;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;

import pl.valritia.R;
import pl.valritia.databinding.ActivityResetPasswordStep2Binding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.valritia.ui.validators.LengthRangeValidator;
import pl.valritia.ui.validators.NotEmptyValidator;
import pl.valritia.ui.validators.TheSameValueValidator;
import pl.valritia.ui.views.Button;
import pl.valritia.ui.views.CustomFormElement;
import pl.valritia.ui.views.LoginSwitch;

public class ResetPasswordStep2Activity extends BaseActivity<ResetPasswordStep2Presenter, ActivityResetPasswordStep2Binding>
        implements ResetPasswordStep2Ui {

    private View topPanel;
    private View bottomPanel;
    private LoginSwitch toogleLogin;
    private Button submit;
    private CustomFormElement etCode;
    private CustomFormElement etPassword;
    private CustomFormElement etPasswordRepeat;
    private View rootLayout;
    private View space;
    private View loader;
    private int white;
    private int black;
    private int yellow;
    private String atLeastChars;
    private String emptyValidatorMsg;
    private String passwordErrorMsg;
    private View mActivityresetpasswordstep2Btnsubmit;
    private View mActivityresetpasswordstep2Tvback;

    @Override
    protected ActivityResetPasswordStep2Binding getViewBinding() {
        return ActivityResetPasswordStep2Binding.inflate(getLayoutInflater());
    }


    @Override
    protected ResetPasswordStep2Presenter providePresenter(Router router, AppComponent component) {
        return new ResetPasswordStep2Presenter(this, router, component);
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rootLayout is assigned only in bindView, which is reached through setContentView, so
        // that call must already have happened by this point or these helpers receive null views.
        setFullScreen(rootLayout);
        if (hasNavigationBar(getResources())) {
            correctBottomMargin(rootLayout, space);
        }
        configure();
    }

    /**
     * Overridden so every view field is bound as soon as the layout is set; the rest of the class
     * assumes these fields are non-null.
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
     * The non-short-circuit & makes all three fields run their validators and show their errors at
     * once; with && a failing code field would hide the password errors.
     */
    private boolean validate(){
        return etCode.validate()
        & etPassword.validate()
        & etPasswordRepeat.validate();
    }

    public void configure(){
        setTextChangeWatcher(etCode);
        setTextChangeWatcher(etPassword);
        setTextChangeWatcher(etPasswordRepeat);

        // Either extra may be absent and arrive as null; the presenter then styles the screen as
        // private, while initValidation applies the 6-character minimum because null does not
        // equal PRIVATE.
        String email = getIntent().getStringExtra("arg_reset_email");
        pl.valritia.mangers.UserManager.UserType usertype = (pl.valritia.mangers.UserManager.UserType) getIntent().getSerializableExtra("arg_usertype");
        presenter.configure(usertype, email);
        // The switch only shows the account type chosen earlier; it cannot be changed on this
        // step.
        toogleLogin.setEnabled(false);
    }

    /**
     * Only afterTextChanged acts, so each finished edit in any watched field re-sends all three
     * current values to the presenter.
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


    @Override
    public void initValidation(pl.valritia.mangers.UserManager.UserType userType) {
        etCode.addValidators(new NotEmptyValidator(emptyValidatorMsg));
        // PRIVATE accounts need 8 characters and any other type, null included, needs 6; for
        // BUSINESS the message is atLeastChars formatted with 6.
        int minValue = pl.valritia.mangers.UserManager.UserType.PRIVATE.equals(userType)?8:6;
        LengthRangeValidator lengthValidator = new LengthRangeValidator(minValue, null, String.format(atLeastChars, minValue));
        etPassword.addValidators(new NotEmptyValidator(emptyValidatorMsg), lengthValidator);
        // The repeat validator is handed the password element itself, not a copy of its current
        // text.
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
    public void setButtonEnabled(boolean isEnabled) {
        submit.setEnabled(isEnabled);
    }

    @Override
    public void setTopPanelDrawable(@DrawableRes int drawableRes) {
        topPanel.setBackgroundResource(drawableRes);
    }

    @Override
    public void setBottomPanelDrawable(@DrawableRes int drawableRes) {
        bottomPanel.setBackgroundResource(drawableRes);
    }

    private void bindView(){
        topPanel = binding.activityResetPasswordStep2TopPanel;
        bottomPanel = binding.activityResetPasswordStep2Bottomheader;
        toogleLogin = binding.activityResetPasswordStep2Switch;
        submit = binding.activityResetPasswordStep2BtnSubmit;
        etCode = binding.activityResetPasswordStep2TvCode;
        etPassword = binding.activityResetPasswordStep2TvPassword;
        etPasswordRepeat = binding.activityResetPasswordStep2TvRepeatPassword;
        rootLayout = binding.rootLayout;
        space = binding.activityResetPasswordStep2MapBottomSpace;
        loader = binding.activityResetPasswordStep2Loader.getRoot();

        black = ResourcesCompat.getColor(getResources(), R.color.black, getTheme());
        yellow = ResourcesCompat.getColor(getResources(), R.color.yellow, getTheme());
        white = ResourcesCompat.getColor(getResources(), R.color.white, getTheme());

        atLeastChars = getString(R.string.validate_length_at_least);
        emptyValidatorMsg = getString(R.string.validate_empty_field);
        passwordErrorMsg = getString(R.string.validate_different_values_password);
        // This is the same view as submit; its clicks go through onSubmitClicked, which validates
        // before calling the presenter.
        mActivityresetpasswordstep2Btnsubmit = binding.activityResetPasswordStep2BtnSubmit;
        mActivityresetpasswordstep2Tvback = binding.activityResetPasswordStep2TvBack;
        mActivityresetpasswordstep2Btnsubmit.setOnClickListener(v -> onSubmitClicked());
        mActivityresetpasswordstep2Tvback.setOnClickListener(v -> onBackClicked());
    }
}
