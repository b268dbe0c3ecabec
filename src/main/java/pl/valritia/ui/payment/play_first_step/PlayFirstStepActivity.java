/*
 * Runs the first screen for adding a payment method paid through a phone number: the user confirms
 * or types a number and asks for a PIN. The fields are filled from the layout and string
 * resources, the number is prefilled from the current user, and the send button passes the field's
 * validation result and text to PlayFirstStepPresenter. The presenter then switches the button's
 * progress state through the two UI callbacks at the bottom.
 */
package pl.valritia.ui.payment.play_first_step;

import android.os.Bundle;

import butterknife.BindString;
import butterknife.BindView;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.Router;
import pl.valritia.validators.NotEmptyValidator;
import pl.valritia.views.CustomButton;
import pl.valritia.views.ValidateableEditTextWithIcon;
import pl.valritia.views.headerback.NewBackHeaderView;

public class PlayFirstStepActivity extends BaseActivity<PlayFirstStepPresenter> implements PlayFirstStepUi {

    @BindView(R.id.fragPlayWifiFirstHeader)
    NewBackHeaderView mBackHeader;
    @BindView(R.id.fragPlayWifiPhoneEt)
    ValidateableEditTextWithIcon fragPlayWifiPhoneEt;
    @BindView(R.id.fragPlayWifiSendPinBt)
    CustomButton fragPlaySendPinBt;
    @BindString(R.string.accessability_fragment_play_header)
    String accessabilityHeader;
    @BindString(R.string.validate_empty_field)
    String emptyValidatorMsg;
    private NewBackHeaderView.OnBackClickListener backListener;


    @Override
    protected PlayFirstStepPresenter providePresenter(Router router, AppComponent appComponent) {
        return new PlayFirstStepPresenter(this, router, appComponent);
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_play_first_step;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These calls use the bound view fields, so they only work after super.onCreate has bound
        // them; moved above it, they would hit null fields.
        setNextButtonListener();
        setPhoneIfExist();

        mBackHeader.getTitleView().setContentDescription(accessabilityHeader);
        mBackHeader.getBackIcon().requestFocus();
        mBackHeader.setListener(getBackListener());

        fragPlayWifiPhoneEt.addValidation(false, new NotEmptyValidator(emptyValidatorMsg));
    }

    private void setPhoneIfExist() {
        // Prefills the number from the current user so it can be submitted without retyping; the
        // field stays editable and is still validated on submit.
        UserEntity user = ValritiaApplication.getUserManager().getUser();
        fragPlayWifiPhoneEt.setText(user.getPhone());
    }

    @Override
    public void onResume() {
        super.onResume();
        fragPlayWifiPhoneEt.enableValidation();
    }

    private void setNextButtonListener() {
        // validate() runs at click time and its result goes along with the raw text, so an invalid
        // value still reaches the presenter, which shows the error toast instead of sending.
        fragPlaySendPinBt.setOnClickListener(view ->
                presenter.onSubmitClicked(fragPlayWifiPhoneEt.validate(), fragPlayWifiPhoneEt.getText()));
    }

    protected NewBackHeaderView.OnBackClickListener getBackListener() {
        // Creates one listener on first use and returns that same instance later. Back goes
        // through normal back handling, and close does nothing.
        if (backListener == null) {
            backListener = new NewBackHeaderView.OnBackClickListener() {
                @Override
                public void onBackClicked() {
                    onBackPressed();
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
        // Progress is drawn on the send button itself; the presenter calls showProgress before the
        // request and hideProgress on both success and error.
        fragPlaySendPinBt.hideProgress();
    }

    @Override
    public void showProgress() {
        fragPlaySendPinBt.showProgress();

    }
}
