/*
 * Shows the first step of a password reset for a signed-in user opened from the profile. The
 * presenter fills in the email field, and submit and back clicks are forwarded to
 * ResetPasswordProfileStep1Presenter. bindView runs from setContentView to cache the views and
 * attach the click handlers. When onActivityResult reports a successful password change, the
 * activity tells the presenter, which closes this screen with an OK result.
 */
package pl.valritia.ui.screen.reset_password.step1_profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import pl.valritia.databinding.ActivityRestPasswordProfileStep1Binding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.valritia.ui.views.Button;
import pl.valritia.ui.views.CustomFormElement;

public class ResetPasswordProfileStep1Activity extends BaseActivity<ResetPasswordProfileStep1Presenter, ActivityRestPasswordProfileStep1Binding> implements ResetPasswordProfileStep1Ui {

    private CustomFormElement edEmail;
    private Button submit;
    private View loader;
    private View rootLayout;
    private View mActivityresetpasswordTvback;
    private View mActivityresetpasswordBtnsubmit;

    private void onBackClicked() {
        presenter.onBackClicked();
    }

    private void onSubmitClicked() {
        // The field must pass validation, but the presenter then sends the stored user's email
        // rather than the field text, so edits made to the field are not submitted.
        if (edEmail.validate()) {
            presenter.onSubmitClicked();
        }
    }

    @Override
    protected ResetPasswordProfileStep1Presenter providePresenter(Router router, AppComponent appComponent) {
        return new ResetPasswordProfileStep1Presenter(this, router, appComponent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rootLayout is set by bindView during setContentView, which must happen before this call.
        setFullScreen(rootLayout);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindView();
    }

    @Override
    protected ActivityRestPasswordProfileStep1Binding getViewBinding() {
        return ActivityRestPasswordProfileStep1Binding.inflate(getLayoutInflater());
    }

    @Override
    public void setEmail(String email) {
        edEmail.setText(email);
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
        // Both the request code and RESULT_OK must match; a cancelled or unrelated result leaves
        // this screen open.
        if(requestCode == RequestCodes.REQUEST_PASS_CHANGE && resultCode == RESULT_OK) {
            presenter.onPassChangeSuccess();
        }
    }

    private void bindView() {
        rootLayout = binding.rootLayout;
        submit = binding.activityResetPasswordBtnSubmit;
        edEmail = binding.activityResetPasswordTvEmail;
        loader = binding.activityResetPasswordLoader.getRoot();
        mActivityresetpasswordTvback = binding.activityResetPasswordTvBack;
        mActivityresetpasswordBtnsubmit = binding.activityResetPasswordBtnSubmit;
        mActivityresetpasswordTvback.setOnClickListener((view) -> onBackClicked());
        mActivityresetpasswordBtnsubmit.setOnClickListener((view) -> onSubmitClicked());
    }
}
