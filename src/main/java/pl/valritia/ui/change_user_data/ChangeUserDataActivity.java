/*
 * An account settings screen that shows the user's name, phone, e-mail, limit and two consent
 * switches, plus an electric option unlocked by repeated header taps. onCreate builds the progress
 * dialog and lets ChangeUserDataPresenter.init() push values and listeners through the
 * ChangeUserDataUi methods. It then wires the local parts: a notice shown during an active order,
 * row styling, back navigation and the electric switch. Switch changes and row clicks go back to
 * the presenter. Results from the name and phone editors refresh those rows from the stored user.
 */
package pl.valritia.ui.change_user_data;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.dependency.AppComponent;
import pl.valritia.dialogs.DialogView;
import pl.valritia.dialogs.FullPageProgressDialog;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.Constants;
import pl.valritia.utils.MultiClickListener;
import pl.valritia.utils.OrderUtils;
import pl.valritia.utils.PreferencesUtils;
import pl.valritia.views.ListElementView;
import pl.valritia.views.headerback.NewBackHeaderView;

public class ChangeUserDataActivity extends BaseActivity<ChangeUserDataPresenter> implements ChangeUserDataUi {
    @BindView(R.id.fragUserDataBackHeader)
    NewBackHeaderView fragUserDataBackHeader;
    @BindView(R.id.fragUserDataName)
    ListElementView fragUserDataName;
    @BindView(R.id.fragUserDataPhone)
    ListElementView fragUserDataPhone;
    @BindView(R.id.fragUserDataElectricContainer)
    RelativeLayout fragUserDataElectricContainer;
    @BindView(R.id.fragUseDataElectricSwitch)
    SwitchCompat fragUseDataElectricSwitch;
    @BindView(R.id.fragUserDataLimit)
    ListElementView fragUserDataLimit;
    @BindView(R.id.fragUserDataEmail)
    ListElementView fragUserDataEmail;
    @BindView(R.id.fragUseDataRodo2Switch)
    SwitchCompat rodo2Switch;
    @BindView(R.id.fragUseDataRodo3Switch)
    SwitchCompat rodo3Switch;
    /**
     * Matched in onActivityResult; a phone editor result must come back with this code for the
     * phone row to refresh.
     */
    private static final int REQUEST_CHANGE_PHONE = 4387;
    private static final int REQUEST_ADD_ADDRESS = 4385;
    private FullPageProgressDialog pg;

    @Override
    protected ChangeUserDataPresenter providePresenter(Router router, AppComponent appComponent) {
        return new ChangeUserDataPresenter(this, router, appComponent);
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_change_user_data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before presenter.init() so that showProgressDialog and hideProgressDialog have a
        // dialog to act on.
        pg = new FullPageProgressDialog(this);
        presenter.init();
        confView();
        fragUserDataBackHeader.getBackIcon().requestFocus();
    }

    @Override
    public void showProgressDialog() {
        pg.show();
    }

    @Override
    public void hideProgressDialog() {
        pg.hide();
    }

    @Override
    public void setRodo2SwitchChecked(boolean setChecked) {
        // setChecked notifies an attached change listener, so states set before addSwitch2Listener
        // do not reach sendRodo, while later ones do.
        rodo2Switch.setChecked(setChecked);
    }

    @Override
    public void setRodo3SwitchChecked(boolean setChecked) {
        rodo3Switch.setChecked(setChecked);
    }

    @Override
    public void addSwitch2Listener() {
        rodo2Switch.setOnCheckedChangeListener((CompoundButton compoundButton, boolean isChecked) -> {
            // The first argument tells the presenter which switch changed: RODO_VALRITIA here,
            // RODO_PARTNERS for the other.
            presenter.sendRodo(Constants.RODO_VALRITIA, isChecked);
        });
    }

    @Override
    public void addSwitch3Listener() {
        rodo3Switch.setOnCheckedChangeListener((CompoundButton compoundButton, boolean isChecked) -> {
            // Same as rodo2Switch but reports the partners consent.
            presenter.sendRodo(Constants.RODO_PARTNERS, isChecked);
        });
    }

    @Override
    public void showRodoPopup(int response) {
        // Shows the given string resource with a single OK button.
        new DialogView.Builder(this)
                .description(response)
                .yesButtonLabel(R.string.common_ok)
                .build()
                .show();
    }

    private void confView(){
        setDuringOrderInfo();
        setUserNameAndPhone();
        setFragUserDataBackHeaderListener();
        setElectricListener();
    }

    private void setDuringOrderInfo() {
        // The notice cannot be dismissed by back or an outside touch, only by its button, which
        // just closes it.
        if (getIsOrder()) {
            new AlertDialog.Builder(this)
                            .setMessage(R.string.user_during_order_info)
                            .setCancelable(false)
                            .setPositiveButton(R.string.ride_on_request_positive, (dialogInterface, i) -> dialogInterface.dismiss())
                            .show();
        }
    }

    private Boolean getIsOrder() {
        return OrderUtils.isActualOrder();
    }

    private void setUserNameAndPhone() {
        hideNameAndPhoneArrow();
        setNameAndPhoneFocusable();
    }

    @Override
    public void setName(String name) {
        fragUserDataName.setValue(name);
    }

    @Override
    public void setPhone(String phone) {
        fragUserDataPhone.setValue(phone);
    }

    @Override
    public void setNameAndPhoneListener() {
        fragUserDataName.setOnClickListener(view -> presenter.onNameClicked());
        fragUserDataPhone.setOnClickListener(view -> presenter.onPhoneClicked());
    }

    /**
     * Also hides the limit row's arrow, so name, phone and limit look like plain values.
     */
    private void hideNameAndPhoneArrow() {
        fragUserDataName.hideArrow();
        fragUserDataPhone.hideArrow();
        fragUserDataLimit.hideArrow();
    }

    @Override
    public void setNameDescription(String name) {
        fragUserDataName.setContentDescription(name);
    }

    @Override
    public void setPhoneDescription(String phone) {
        fragUserDataPhone.setContentDescription(phone);
    }


    private void setNameAndPhoneFocusable() {
        // Focusable so accessibility focus reaches these rows and reads the descriptions set by
        // setNameDescription and setPhoneDescription.
        fragUserDataName.setFocusable(true);
        fragUserDataPhone.setFocusable(true);
    }

    @Override
    public void setEmail(String email) {
        // The e-mail row is read-only, disabled and without an arrow, yet focusable so its content
        // description, the address itself, can be announced.
        fragUserDataEmail.setValue(email);
        fragUserDataEmail.setEnabled(false);
        fragUserDataEmail.hideArrow();
        fragUserDataEmail.setContentDescription(email);
        fragUserDataEmail.setFocusable(true);
    }

    private void setFragUserDataBackHeaderListener() {
        fragUserDataBackHeader.setListener(new NewBackHeaderView.OnBackClickListener() {
            @Override
            public void onBackClicked() {
                // The back arrow behaves like the system back key; the close action does nothing.
                ChangeUserDataActivity.this.onBackPressed();
            }

            @Override
            public void onCloseClicked() {

            }
        });
    }

    @Override
    public void setLimits(String limit) {
        // Makes the row visible each time a limit is set; nothing in this class hides it again.
        fragUserDataLimit.hideIconAndDivider();
        fragUserDataLimit.setVisibility(View.VISIBLE);
        fragUserDataLimit.setValue(limit);
    }

    @Override
    public void setElectricAfterFirstTime(boolean isElectric) {
        // Shows the container and restores the switch state; onElectricClicked fires from this
        // setChecked only if setElectricListener has already run.
        fragUserDataElectricContainer.setVisibility(View.VISIBLE);
        fragUseDataElectricSwitch.setChecked(isElectric);
    }

    @Override
    public void setHeaderMultiClickListener() {
        // MultiClickListener is constructed with 4 and calls fireAction, which reveals the
        // electric option.
        fragUserDataBackHeader.setOnClickListener(new MultiClickListener(4) {
            @Override
            public void fireAction() {
                showElectricFirstTime();
            }
        });
    }

    private void showElectricFirstTime() {
        fragUserDataElectricContainer.setVisibility(View.VISIBLE);
        // Reveals the container without changing the switch; only the enabled flag is written to
        // preferences.
        PreferencesUtils.setElectricEnabled(ChangeUserDataActivity.this, true);
    }

    @OnClick(R.id.fragUserDataWearable)
    void onWearableClicked() {
        presenter.onWearableClicked();
    }

    private void setElectricListener(){
        fragUseDataElectricSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Every toggle reaches the presenter, including one caused by setChecked after this
            // listener is attached.
            presenter.onElectricClicked(isChecked);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored, and on any result other than RESULT_OK the row keeps
        // its old value.
        switch (requestCode) {
            case REQUEST_CHANGE_PHONE: {
                if (resultCode == Activity.RESULT_OK) {
                    // Reads the user again from the user manager instead of the returned intent,
                    // so the editor must have stored the new phone before finishing.
                    UserEntity user = ValritiaApplication.getUserManager().getUser();
                    fragUserDataPhone.setValue(user.getPhone());
                }
                break;
            }

            // name change request
            case RequestCodes.REQUEST_NAME: {
                if (resultCode == Activity.RESULT_OK) {
                    UserEntity user = ValritiaApplication.getUserManager().getUser();
                    fragUserDataName.setValue(user.getFullName());
                }
                break;
            }

        }
    }
}
