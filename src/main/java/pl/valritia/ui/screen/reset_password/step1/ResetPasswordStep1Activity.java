/*
 * Shows the first step of a password reset for a logged-out user: an email field, a
 * private/business switch, a submit button and a loader overlay. The activity is a passive view.
 * It forwards switch changes, text edits and clicks to ResetPasswordStep1Presenter, which calls
 * back through ResetPasswordStep1Ui to change panel backgrounds, enable the button and show
 * progress. bindView fills the view fields when setContentView runs. onCreate then passes the user
 * type from the launching intent to presenter.init, which attaches the listeners and validators.
 */
package pl.valritia.ui.screen.reset_password.step1;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import pl.valritia.R;
import pl.valritia.databinding.ActivityResetPasswordStep1Binding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.valritia.ui.validators.EmailValidator;
import pl.valritia.ui.validators.NotEmptyValidator;
import pl.valritia.ui.views.Button;
import pl.valritia.ui.views.CustomFormElement;
import pl.valritia.ui.views.LoginSwitch;

public class ResetPasswordStep1Activity extends BaseActivity<ResetPasswordStep1Presenter, ActivityResetPasswordStep1Binding>
        implements ResetPasswordStep1Ui {

    private View topPanel;
    private View space;
    private LoginSwitch toogleLogin;

    private View bottomPanel;
    private View loader;
    private Button submit;
    private CustomFormElement edEmail;
    private View rootLayout;

    private int black;
    private int yellow;
    private int white;
    /**
     * These validator messages are read in bindView, so addValidation has to run after the layout
     * has been set.
     */
    private String emptyValidatorMsg;
    private String emailErrorMessage;

    @Override
    protected ResetPasswordStep1Presenter providePresenter(Router router, AppComponent appComponent) {
        return new ResetPasswordStep1Presenter(this, router, appComponent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This relies on bindView having already run through setContentView; if it had not,
        // rootLayout and space would still be null here.
        setFullScreen(rootLayout);
        // The bottom spacer is adjusted only when the device reports a navigation bar.
        if(hasNavigationBar(getResources())) {correctBottomMargin(rootLayout, space);}
        // The extra may be missing, which gives null. init compares with
        // BUSINESS.equals(userType), so null is handled like any non-business value and no
        // business styling is applied.
        UserManager.UserType userType = (UserManager.UserType) getIntent().getSerializableExtra("arg_usertype");
        presenter.init(userType);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindView();
    }

    @Override
    protected ActivityResetPasswordStep1Binding getViewBinding() {
        return ActivityResetPasswordStep1Binding.inflate(getLayoutInflater());
    }

    private void onSubmitClicked() {
        // validate runs the not-empty and email validators added in addValidation, and nothing is
        // sent unless it passes. The user type is read from the switch as it is now, not from the
        // intent extra.
        if (edEmail.validate()) {
            presenter.onSubmitClicked(toogleLogin.getUserType(), edEmail.getText());
        }
    }

    private void onBackClicked() {
        onBackPressed();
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
    public void configureToogle() {
        // Switch callbacks go to the presenter, which calls back onPrivateSelect or
        // onBusinessSelect and swaps the panel backgrounds.
        toogleLogin.setListener(new LoginSwitch.SelectUserTypeListener() {
            @Override
            public void selectBusiness() {
                presenter.onBusinessSelected();
            }

            @Override
            public void selectPrivate() {
                presenter.onPrivateSelected();
            }
        });

        // Each edit re-evaluates the submit button through the presenter. Typing "a" enables it,
        // and clearing the field disables it again.
        edEmail.getEdValue().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.onValueChanged(edEmail.getText());
            }
        });
    }

    @Override
    public void onPrivateSelect() {
        toogleLogin.setPrivate();
    }

    @Override
    public void onBusinessSelect() {
        toogleLogin.setBusiness();
    }

    @Override
    public void addValidation() {
        // This uses the messages cached in bindView, so it must come after setContentView.
        edEmail.addValidators(new NotEmptyValidator(emptyValidatorMsg), new EmailValidator(emailErrorMessage));
    }

    @Override
    public void selectBusiness() {
        toogleLogin.setBusiness();
    }

    @Override
    public void setTopPanelDrawable(int drawable) {
        topPanel.setBackgroundResource(drawable);
    }

    @Override
    public void setBottomPanelDrawable(int drawable) {
        bottomPanel.setBackgroundResource(drawable);
    }

    @Override
    public void setButtonEnabled(boolean value) {
        submit.setEnabled(value);
    }

    private void bindView() {
        topPanel = binding.activityResetPasswordTopPanel;
        toogleLogin = binding.activityResetPasswordSwitch;
        bottomPanel = binding.activityResetPasswordBottomheader;
        submit = binding.activityResetPasswordBtnSubmit;
        edEmail = binding.activityResetPasswordTvEmail;
        rootLayout = binding.rootLayout;
        space = binding.activityResetPasswordMapBottomSpace;
        loader = binding.activityResetPasswordLoader.getRoot();

        black = ResourcesCompat.getColor(getResources(), R.color.black, getTheme());
        yellow = ResourcesCompat.getColor(getResources(), R.color.yellow, getTheme());
        white = ResourcesCompat.getColor(getResources(), R.color.white, getTheme());
        emptyValidatorMsg = getString(R.string.validate_empty_field);
        emailErrorMessage = getString(R.string.validate_email_incorrect);

        // The submit button is taken again as a plain View only to attach the click handler.
        // Clicks go through onSubmitClicked, so validation always runs before the presenter is
        // called.
        View mActivityresetpasswordBtnsubmit = binding.activityResetPasswordBtnSubmit;
        View mActivityresetpasswordTvback = binding.activityResetPasswordTvBack;
        mActivityresetpasswordBtnsubmit.setOnClickListener((view) -> onSubmitClicked());
        mActivityresetpasswordTvback.setOnClickListener((view) -> onBackClicked());
    }
}
