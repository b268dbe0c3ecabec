/*
 * Shows the signed-in user's profile screen and forwards every tap to ChangeUserDataPresenter. The
 * screen holds name, phone and e-mail rows, customer-type tags and a remember-password switch.
 * View references are bound in the setContentView override. onCreate uses rootLayout and
 * lePasswordSave right after super.onCreate, so it relies on bindView having run by then. The
 * presenter fills the screen through the ChangeUserDataUi setters. Results from the password, name
 * and e-mail sub-screens come back through onActivityResult and become presenter callbacks that
 * refresh fields or show toasts.
 */
package pl.valritia.ui.screen.change_user_data;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import pl.valritia.R;
import pl.valritia.databinding.ActivityChangeUserDataBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.ResultCodes;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.valritia.ui.views.ListElementView;

public class ChangeUserDataActivity extends BaseActivity<ChangeUserDataPresenter, ActivityChangeUserDataBinding> implements ChangeUserDataUi {

    private View loader;
    private ListElementView leName, leEmail, lePhone, lePasswordSave;
    private View vip, tagB2B, tagB2C;
    private View rootLayout;
    private View ivEdit;
    /**
     * Views kept only so bindView can attach a click listener to each; the private handlers below
     * forward straight to the presenter.
     */
    private View mActivityUserDataLeaddresses;

    private void onAddressesClicked() {
        presenter.onAddressesClicked();
    }

    private View mActivityUserDataIvclose;

    private void onCloseClicked() {
        presenter.onBackClicked();
    }

    private View mActivityUserDataTvlogout;

    private void onLogoutClicked() {
        presenter.onLogoutClicked();
    }

    private View mActivityUserDataLemarketing;

    private void onMarketingClicked() {
        presenter.onMarketingAgreementClicked();
    }

    private View mActivityUserDataLepassword;

    private void onChangePasswordClicked() {
        presenter.onChangePasswordClicked();
    }

    private View mActivityUserDataBtnedit;

    private void onEditClicked() {
        presenter.onEditClicked();
    }

    @Override
    protected ActivityChangeUserDataBinding getViewBinding() {
        return ActivityChangeUserDataBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ChangeUserDataPresenter providePresenter(Router router, AppComponent appComponent) {
        return new ChangeUserDataPresenter(this, router, appComponent);
    }

    @Override
    public void setTagB2BVisibility(int visibility) {
        tagB2B.setVisibility(visibility);
    }

    @Override
    public void setTagB2CVisibility(int visibility) {
        tagB2C.setVisibility(visibility);
    }

    @Override
    public void setTagVipVisibility(int visibility) {
        vip.setVisibility(visibility);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setFullScreen(rootLayout);

        // The listener sits on the switch button inside the row, not on the row itself. It reads
        // the row's checked state at click time and hands it to the presenter, which stores it on
        // the current user.
        lePasswordSave.getBtnSwitch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSavePasswordClicked(lePasswordSave.isChecked());
            }
        });
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindView();
    }

    @Override
    public void showNoDataChangeDuringOrderInfo() {
        // The dialog cannot be cancelled, so only the positive button closes it; it appears when
        // an edit is attempted during an active order.
        new AlertDialog.Builder(this)
                .setMessage(R.string.user_during_order_info)
                .setCancelable(false)
                .setPositiveButton(R.string.ride_on_request_positive, (dialog, id) -> dialog.dismiss())
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_PASS_CHANGE: password change, REQUEST_NAME: user data change, REQUEST_EMAIL_CHANGE: e-mail change; RESULT_ERROR is the summary error result
        switch (requestCode) {
            case RequestCodes.REQUEST_PASS_CHANGE:
                if (resultCode == RESULT_OK) {
                    presenter.onPassChangeSuccess();
                }
                break;
            case RequestCodes.REQUEST_NAME:
                if (resultCode == RESULT_OK) {
                    presenter.onDataChangedSuccess();
                } else if (resultCode == ResultCodes.RESULT_ERROR) {
                    presenter.onDataChangeProblem();
                }
                break;
            case RequestCodes.REQUEST_EMAIL_CHANGE:
                if (resultCode == RESULT_OK) {
                    presenter.onEmailChangedSuccess();
                } else if (resultCode == ResultCodes.RESULT_ERROR) {
                    presenter.onDataChangeProblem();
                }
                break;
        }
    }

    @Override
    public void setName( String name) {
        leName.setText(name);
    }

    @Override
    public void setEmail( String email) {
        leEmail.setText(email);
    }

    @Override
    public void setPhone( String phone) {
        lePhone.setText(phone);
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
    public void setSavePassword(boolean savePassword) {
        lePasswordSave.setChecked(savePassword);
    }

    /**
     * The main edit button and the phone and e-mail edit buttons are always shown or hidden
     * together, so business users lose all three at once.
     */
    @Override
    public void setEditVisibility(int visibility) {
        ivEdit.setVisibility(visibility);
        binding.activityUserDataBtnEditPhone.setVisibility(visibility);
        binding.activityUserDataBtnEditEmail.setVisibility(visibility);
    }

    private void bindView() {
        tagB2C = binding.activityUserDataTagB2C;
        tagB2B = binding.activityUserDataTagB2B;
        vip = binding.activityUserDataTagVip;
        leName = binding.activityUserDataLeName;
        leEmail = binding.activityUserDataLeEmail;
        lePhone = binding.activityUserDataLePhone;
        lePasswordSave = binding.activityUserDataLePasswordSave;
        loader = binding.activityUserDataLoader.getRoot();
        rootLayout = binding.rootLayout;
        // ivEdit and mActivityUserDataBtnedit refer to the same view; the first is used for
        // visibility and the second for the click listener.
        ivEdit = binding.activityUserDataBtnEdit;
        mActivityUserDataLeaddresses = binding.activityUserDataLeAddresses;
        mActivityUserDataIvclose = binding.activityUserDataIvClose;
        mActivityUserDataTvlogout = binding.activityUserDataTvLogout;
        mActivityUserDataLemarketing = binding.activityUserDataLeMarketing;
        mActivityUserDataLepassword = binding.activityUserDataLePassword;
        mActivityUserDataBtnedit = binding.activityUserDataBtnEdit;



        mActivityUserDataLeaddresses.setOnClickListener(v -> onAddressesClicked());


        mActivityUserDataIvclose.setOnClickListener(v -> onCloseClicked());


        mActivityUserDataTvlogout.setOnClickListener(v -> onLogoutClicked());


        mActivityUserDataLemarketing.setOnClickListener(v -> onMarketingClicked());


        mActivityUserDataLepassword.setOnClickListener(v -> onChangePasswordClicked());


        mActivityUserDataBtnedit.setOnClickListener(v -> onEditClicked());

        // The phone edit button opens the same name/phone flow as the main edit button, so it is
        // also blocked during an active order. E-mail has its own flow via onEmailChangeClicked.
        binding.activityUserDataBtnEditPhone.setOnClickListener(v -> onEditClicked());

        binding.activityUserDataBtnEditEmail.setOnClickListener(v -> presenter.onEmailChangeClicked());
    }

    @Override
    public void setChangePasswordVisibility(int visibility) {
        // Business users get GONE here, which hides the change-password row.
        binding.activityUserDataLePassword.setVisibility(visibility);
    }


}
