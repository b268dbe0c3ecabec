/*
 * Hosts the email verification screen: it gives the base verify activity its view binding, the
 * four pin digit views, the hidden input, and the submit, error, wait and resend views, and it
 * forwards clicks to EmailVerifyPresenter. On creation it reads the EmailVerifyData passed in the
 * launching intent and hands it to the presenter. The presenter then calls back through setEmail
 * and the progress methods. When submit is pressed, the code typed into the hidden field is sent
 * as a string.
 */
package pl.valritia.ui.screen.verify.email;

import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.valritia.R;
import pl.valritia.data.EmailVerifyData;
import pl.valritia.databinding.ActivityEmailVerifyBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.verify.BaseVerifyActivity;
import pl.valritia.ui.views.Button;
import pl.valritia.ui.views.PinElement;
import pl.valritia.utils.TextUtils;

public class EmailVerifyActivity extends BaseVerifyActivity<EmailVerifyPresenter, ActivityEmailVerifyBinding> implements EmailVerifyUi {

    @NonNull
    @Override
    protected EmailVerifyPresenter providePresenter(@NonNull Router router,
                                                    @NonNull AppComponent appComponent) {
        return new EmailVerifyPresenter(this, router, appComponent);
    }

    @NonNull
    @Override
    protected ActivityEmailVerifyBinding getViewBinding() {
        return ActivityEmailVerifyBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The steps below read binding and presenter, so they stay after super.onCreate.
        super.onCreate(savedInstanceState);
        setFullScreen(binding.verifyRootLayout);
        if (hasNavigationBar(getResources())) {
            correctBottomMargin(binding.verifyRootLayout, binding.activityPinBottomSpace);
        }
        // A missing extra yields null, which onNewData ignores; the presenter then keeps its
        // default data and no email is shown.
        EmailVerifyData emailVerifyData = (EmailVerifyData) getIntent().getSerializableExtra("arg_email_data");
        presenter.onNewData(emailVerifyData);
    }

    @Override
    protected PinElement getFirstDigit() {
        return binding.activityPinPe1;
    }

    @Override
    protected PinElement getSecondDigit() {
        return binding.activityPinPe2;
    }

    @Override
    protected PinElement getThirdDigit() {
        return binding.activityPinPe3;
    }

    @Override
    protected PinElement getFourthDigit() {
        return binding.activityPinPe4;
    }

    @Override
    protected Button getSubmitButton() {
        return binding.activityPinBtnSubmit;
    }

    @Override
    protected EditText getHiddenText() {
        return binding.activityPinEtHidden;
    }

    @Override
    protected View getErrorView() {
        return binding.activityPinTvError;
    }

    @Override
    protected void bindView() {
        super.bindView();
        binding.activityPinTvBack.setOnClickListener(view -> presenter.onBackClicked());
        // The four pin views only display digits; the submitted code is read from the hidden
        // EditText, which holds the full typed value.
        binding.activityPinBtnSubmit.setOnClickListener(view -> presenter
                .onSendClicked(binding.activityPinEtHidden.getText()
                        .toString()));
        binding.activityPinTvResend.setOnClickListener(view -> presenter.onResendClicked());
    }

    @Override
    public void setEmail(String email) {
        // The email is first inserted into the description resource, then that email text within
        // the formatted result is made bold.
        Spanned header = TextUtils.boldFragments(String.format(getString(R.string.activity_verify_email_desc), email),
                email);
        binding.activityPinTvInfo.setText(header);
    }

    @Override
    protected TextView getWaitView() {
        return binding.activityPinTvResendWait;
    }

    @Override
    protected TextView getResendView() {
        return binding.activityPinTvResend;
    }

    @Override
    public void showProgress() {
        // Makes the loader layout's root visible; hideProgress sets it to GONE so it takes no
        // space.
        binding.activityPinLoader
                .getRoot()
                .setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.activityPinLoader
                .getRoot()
                .setVisibility(View.GONE);
    }
}
