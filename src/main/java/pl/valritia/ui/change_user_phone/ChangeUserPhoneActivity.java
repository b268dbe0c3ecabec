/*
 * Screen for editing the user's phone number. On creation it wires the header's close action,
 * sends save clicks to the presenter, pre-fills the field with the stored phone and, once the
 * field is laid out, puts the cursor at the end and opens the keyboard. An unverified number goes
 * through a verification screen, and when that returns RESULT_OK the presenter is asked to send
 * what the field holds at that moment. Progress is shown inside the save button.
 */
package pl.valritia.ui.change_user_phone;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.KeyboardUtils;
import pl.valritia.views.CustomButton;
import pl.valritia.views.ValidateableEditTextWithIcon;
import pl.valritia.views.headerback.NewBackHeaderView;

public class ChangeUserPhoneActivity extends BaseActivity<ChangeUserPhonePresenter> implements ChangeUserPhoneUi {

    @BindView(R.id.fragChangePhoneBackHeader)
    NewBackHeaderView fragChangePhoneBackHeader;

    @BindView(R.id.changePhoneNoViewEditPhone)
    ValidateableEditTextWithIcon changePhoneNoViewEditPhone;

    @BindView(R.id.fragChangeUsernameSave)
    CustomButton fragChangeUsernameSave;

    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_change_user_phone;
    }

    @Override
    protected ChangeUserPhonePresenter providePresenter(Router router, AppComponent appComponent) {
        return new ChangeUserPhonePresenter(this, router, appComponent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        confView();
        fragChangePhoneBackHeader.requestFocus();
    }

    private void confView() {
        setBackHeaderListener();
        setSaveButtonClickedListener();
        setUserPhone();
        setChangePhoneNoViewEditPhonePostAction();
    }

    private void setBackHeaderListener() {
        fragChangePhoneBackHeader.setListener(new NewBackHeaderView.OnBackClickListener() {
            @Override
            public void onBackClicked() {

            }

            @Override
            public void onCloseClicked() {
                // Closing from the header leaves through the normal back path.
                onBackPressed();
            }
        });
    }

    private void setSaveButtonClickedListener() {
        // The text is read at click time, so later edits before saving are included.
        fragChangeUsernameSave.setOnClickListener(view -> presenter.onSaveClicked(changePhoneNoViewEditPhone.getText()));
    }

    private void setUserPhone() {
        UserEntity user = ValritiaApplication.getUserManager().getUser();
        changePhoneNoViewEditPhone.setText(user.getPhone());
    }

    private void setChangePhoneNoViewEditPhonePostAction() {
        // post defers this until the field is attached, after setUserPhone has filled it; e.g. a
        // 12-character number puts the cursor at position 12.
        changePhoneNoViewEditPhone.post(() -> {
            // set cursor at the end of edit text
            int length = changePhoneNoViewEditPhone.getmEditView().getText().length();
            changePhoneNoViewEditPhone.getmEditView().setSelection(length > 0 ? length : 0);
            KeyboardUtils.showSoftKeyboard(this, changePhoneNoViewEditPhone.getmEditView());
        });
    }

    @Override
    public void showProgress() {
        fragChangeUsernameSave.showProgress();
    }

    @Override
    public void hideProgress() {
        fragChangeUsernameSave.hideProgress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful verification sends the number; a cancelled one leaves the screen as it
        // was.
        if (requestCode == RequestCodes.REQUEST_CODE_VERIFICATION && resultCode == RESULT_OK) {
            presenter.sendPhone(changePhoneNoViewEditPhone.getText());
        }
    }
}
