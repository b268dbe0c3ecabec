/*
 * First step of a payment setup flow: a phone-number field, prefilled with the current user's
 * stored phone, and a send button whose click passes the field's validity and text to
 * PlayFirstStepPresenter. Views and strings are captured in bindView when setContentView runs, and
 * onCreate depends on that having happened. The presenter drives showProgress and hideProgress,
 * which show progress on the send button while its request runs.
 */
package pl.valritia.ui.screen.payment.play_first_step;

import android.os.Bundle;
import android.view.View;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.databinding.ActivityPlayFirstStepBinding;
import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.valritia.ui.validators.NotEmptyValidator;
import pl.valritia.ui.views.CustomButton;
import pl.valritia.ui.views.ValidateableEditTextWithIcon;
import pl.valritia.ui.views.headerback.NewBackHeaderView;

public class PlayFirstStepActivity extends BaseActivity<PlayFirstStepPresenter, ActivityPlayFirstStepBinding> implements PlayFirstStepUi {

    private ValidateableEditTextWithIcon fragPlayWifiPhoneEt;
    private CustomButton fragPlaySendPinBt;
    private NewBackHeaderView.OnBackClickListener backListener;
    private String emptyValidatorMsg;
    private NewBackHeaderView mBackHeader;
    private String accessabilityHeader;

    @Override
    protected PlayFirstStepPresenter providePresenter(Router router, AppComponent appComponent) {
        return new PlayFirstStepPresenter(this, router, appComponent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These steps use fields set by bindView and would hit null if setContentView had not
        // already run.
        setNextButtonListener();
        setPhoneIfExist();
        mBackHeader.getTitleView().setContentDescription(accessabilityHeader);
        mBackHeader.getBackIcon().requestFocus();
        mBackHeader.setListener(getBackListener());
        fragPlayWifiPhoneEt.addValidation(false, new NotEmptyValidator(emptyValidatorMsg));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindView();
    }

    @Override
    protected ActivityPlayFirstStepBinding getViewBinding() {
        return ActivityPlayFirstStepBinding.inflate(getLayoutInflater());
    }

    private void setPhoneIfExist() {
        UserEntity userEntity = ValritiaApplication.getUserManager().getUser();
        // The stored phone from the application's user manager fills the field so the user can
        // submit it without typing.
        fragPlayWifiPhoneEt.setText(userEntity.getPhone());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, after onCreate has already prefilled the text.
        fragPlayWifiPhoneEt.enableValidation();
    }

    private void setNextButtonListener(){
        // Validation runs at click time and its result travels with the text, letting the
        // presenter choose between sending and showing an error.
        fragPlaySendPinBt.setOnClickListener(v -> presenter.onSubmitClicked(fragPlayWifiPhoneEt.validate(), fragPlayWifiPhoneEt.getText()));
    }

    protected NewBackHeaderView.OnBackClickListener getBackListener() {
        // Created once and reused; back delegates to the activity's back handling, while close
        // does nothing.
        if(backListener == null){
            backListener = new NewBackHeaderView.OnBackClickListener() {
                @Override
                public void onBackClicked() {
                    PlayFirstStepActivity.this.onBackPressed();
                }

                @Override
                public void onCloseClicked() {
                }
            };
        }
        return backListener;
    }

    @Override
    public void hideProgress() {
        fragPlaySendPinBt.hideProgress();
    }

    @Override
    public void showProgress() {
        fragPlaySendPinBt.showProgress();
    }

    private void bindView() {
        mBackHeader = binding.fragPlayWifiFirstHeader;
        fragPlayWifiPhoneEt = binding.fragPlayWifiPhoneEt;
        fragPlaySendPinBt = binding.fragPlayWifiSendPinBt;
        // Strings are resolved once here for onCreate's accessibility label and empty-field
        // validator.
        accessabilityHeader = getString(R.string.accessability_fragment_play_header);
        emptyValidatorMsg = getString(R.string.validate_empty_field);
    }
}
