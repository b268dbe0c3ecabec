/*
 * Shows the first password-reset step: an email form with a private/business switch. onCreate lays
 * out full screen, adds bottom margin when a navigation bar is present, reads the user type from
 * the "arg_usertype" extra and hands it to the presenter's init, which calls back configureToogle
 * and addValidation. Typing goes to the presenter to enable or disable submit, and submit forwards
 * the email with the switch's type only after validation passes.
 */
package pl.valritia.ui.reset_password.step1;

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
import pl.valritia.validators.EmailValidator;
import pl.valritia.validators.NotEmptyValidator;
import pl.valritia.views.Button;
import pl.valritia.views.CustomFormElement;
import pl.valritia.views.LoginSwitch;

public class ResetPasswordStep1Activity extends BaseActivity<ResetPasswordStep1Presenter> implements ResetPasswordStep1Ui {


    /**
     * Assigned by ResetPasswordStep1Activity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.activityResetPassword_topPanel) View topPanel;
    @BindView(R.id.activityResetPassword_switch) LoginSwitch toogleLogin;
    @BindView(R.id.activityResetPassword_bottomheader) View bottomPanel;
    @BindView(R.id.activityResetPassword_btnSubmit) Button submit;
    @BindView(R.id.activityResetPassword_tvEmail) CustomFormElement edEmail;
    @BindView(R.id.rootLayout) View rootLayout;
    @BindView(R.id.activityResetPassword_map_bottomSpace) View space;
    @BindView(R.id.activityResetPassword_loader) View loader;

    @BindColor(R.color.black) int black;
    @BindColor(R.color.yellow) int yellow;
    @BindColor(R.color.white) int white;

    /**
     * Messages for the not-empty and email validators attached in addValidation.
     */
    @BindString(R.string.validate_empty_field) String emptyValidatorMsg;
    @BindString(R.string.validate_email_incorrect) String emailErrorMessage;



    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_reset_password_step1;
    }

    @Override
    protected ResetPasswordStep1Presenter providePresenter(Router router, AppComponent component) {
        return new ResetPasswordStep1Presenter(this, router, component);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(rootLayout);
        if (hasNavigationBar(getResources())) {
            correctBottomMargin(rootLayout, space);
        }
        // The extra may be absent, giving null; init then keeps the layout's default look, since
        // only BUSINESS changes it.
        UserManager.UserType type = (UserManager.UserType) getIntent().getSerializableExtra("arg_usertype");
        presenter.init(type);
    }

    @OnClick(R.id.activityResetPassword_btnSubmit)
    void onSubmitClicked() {
        // Submission needs every validator added in addValidation to pass; the type comes from the
        // switch's current state, not the launch extra.
        if (edEmail.validate()) {
            presenter.onSubmitClicked(toogleLogin.getUserType(),edEmail.getText());
        }
    }

    @OnClick(R.id.activityResetPassword_tvBack)
    void onBackClicked() {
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
        // Switch taps go through the presenter, which calls back onPrivateSelect or
        // onBusinessSelect and swaps both panel backgrounds.
        toogleLogin.setListener(new LoginSwitch.SelectUserTypeListener() {
            @Override
            public void selectPrivate() {
                presenter.onPrivateSelected();
            }

            @Override
            public void selectBusiness() {
                presenter.onBusinessSelected();
            }
        });

        edEmail.getEdValue().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the final text matters: the presenter enables submit whenever the field is
                // non-empty, leaving format checks to submit.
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
        edEmail.addValidators(new NotEmptyValidator(emptyValidatorMsg),new EmailValidator(emailErrorMessage));
    }

    /**
     * Same effect as onBusinessSelect; the presenter shown calls only the latter.
     */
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
    public void setButtonEnabled(boolean enabled) {
        submit.setEnabled(enabled);
    }
}
