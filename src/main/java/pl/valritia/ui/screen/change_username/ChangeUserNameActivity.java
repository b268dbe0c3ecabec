/*
 * Form for editing the user's full name and phone number, with a selectable dialling prefix and
 * flag. onCreate attaches validators to both inputs and then calls presenter.init. Save runs both
 * validators and passes the texts on only if both pass. Verification and prefix-picker results
 * return through onActivityResult as presenter calls. setPrefix keeps the phone validator's prefix
 * in step with the displayed prefix.
 */
package pl.valritia.ui.screen.change_username;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.murgupluoglu.flagkit.FlagKit;

import pl.valritia.R;
import pl.valritia.data.PrefixData;
import pl.valritia.databinding.ActivityChangeUsernameBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.recaptcha.BaseRecaptchaActivity;
import pl.valritia.ui.validators.FirstLastNameValidator;
import pl.valritia.ui.validators.NotEmptyValidator;
import pl.valritia.ui.validators.PhoneNumberValidatorNew;
import pl.valritia.ui.views.FormInput;

public class ChangeUserNameActivity extends BaseRecaptchaActivity<ChangeUserNamePresenter, ActivityChangeUsernameBinding> implements ChangeUserNameUi {

    private PhoneNumberValidatorNew phoneNumberValidator;
    private FormInput ceName, cePhone;
    private View loader;
    private String emptyValidatorMsg;
    private String nameErrorMsg;
    private View rootLayout;
    private View mActivitychangeusernameTvback;

    /**
     * Back delegates closing to the presenter.
     */
    private void onCloseClicked() {
        presenter.onCloseClicked();
    }

    private View mActivitychangeusernameTvsave;

    private void onSaveClicked() {
        if (validateForm()) {
            presenter.onSaveClicked( ceName.getText(),  cePhone.getText());
        }
    }

    @Override
    protected ChangeUserNamePresenter providePresenter(Router router, AppComponent component) {
        return new ChangeUserNamePresenter(this, router, component);
    }

    @Override
    protected ActivityChangeUsernameBinding getViewBinding() {
        return ActivityChangeUsernameBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The validator exists only from this point on. setPrefix checks it for null, so a prefix
        // set earlier changes only the label.
        phoneNumberValidator = new PhoneNumberValidatorNew(getString(R.string.validate_phone_incorrect));
        correctBottomMargin(rootLayout, binding.activityChangeUserNameBottomMargin);
        setWhiteToolBar();
        // Each field gets an empty check plus a format check; the messages were loaded in
        // bindView, which has already run.
        ceName.addValidators(
                new NotEmptyValidator(emptyValidatorMsg),
                new FirstLastNameValidator(nameErrorMsg)
        );

        cePhone.addValidators(
                new NotEmptyValidator(emptyValidatorMsg),
                phoneNumberValidator
        );

        // The prefix text, its background and the flag all open the prefix picker.
        binding.activityChangePasswordTvPrefix.setOnClickListener((View v) -> presenter.onPrefixClicked());
        binding.activityChangePasswordVPrefixBackground.setOnClickListener((View v) -> presenter.onPrefixClicked());
        binding.activityChangePasswordTvPrefix.setOnClickListener((View v) -> presenter.onPrefixClicked());
        binding.activityChangePasswordSivFlag.setOnClickListener((View v) -> presenter.onPrefixClicked());

        // init runs last, so validators and click listeners are in place before the presenter
        // pushes data or adds text watchers.
        presenter.init(getApplicationContext());
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindView();
    }

    @Override
    public void setName(String name) {
        ceName.getEditText().setText(name);
    }

    @Override
    public void setPhone( String phone) {
        cePhone.getEditText().setText(phone);
    }

    public boolean validateForm() {
        // The non-short-circuit & runs both validations. For example, if the name is empty, the
        // phone is still checked and can show its own error; with && only the name error would
        // appear.
        return ceName.validate() & cePhone.validate();
    }

    @Override
    public void addPhoneTextChangeWatcher(TextWatcher textWatcher) {
        cePhone.getEditText().addTextChangedListener(textWatcher);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CODE_VERIFICATION: recaptcha/confirmation before save, REQUEST_CODE_VERIFICATION_CHANGE: phone verification, REQUEST_PREFIX_SELECT: prefix selection
        switch (requestCode) {
            case RequestCodes.REQUEST_CODE_VERIFICATION:
                if (resultCode == RESULT_OK) {
                    // A successful verification is what triggers the actual save; onSaveClicked
                    // alone does not end in save here.
                    presenter.save();
                }
                break;
            case RequestCodes.REQUEST_CODE_VERIFICATION_CHANGE:
                if (resultCode == RESULT_OK) {
                    presenter.onPhoneVerifiedBeforeSaved();
                } else {
                    presenter.onPhoneVerifiedProblem();
                }
                break;
            case RequestCodes.REQUEST_PREFIX_SELECT:
                if (resultCode == RESULT_OK) {
                    // On RESULT_OK the picker returns its choice as a serializable extra under
                    // "arg_prefix_data", which is handed on to the presenter.
                    PrefixData prefixData = (PrefixData)data.getSerializableExtra("arg_prefix_data");
                    presenter.onPrefixSelected(prefixData);
                }
                break;
        }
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
    public void setButtonEnabled(boolean enabled) {
        // Lets the presenter enable or disable Save, for example while the form state changes.
        binding.activityChangeUserNameTvSave.setEnabled(enabled);
    }

    private void bindView() {
        rootLayout = binding.rootLayout;
        ceName = binding.activityChangeUserNameTvName;
        cePhone = binding.activityChangeUserNameTvPhone;
        loader = binding.activityChangeUserNameLoader.getRoot();
        // Messages are read here so they are ready when onCreate builds the validators.
        emptyValidatorMsg = getString(R.string.validate_empty_field);
        nameErrorMsg = getString(R.string.validate_name_incorrect);
        mActivitychangeusernameTvback = binding.activityChangeUserNameTvBack;
        mActivitychangeusernameTvsave = binding.activityChangeUserNameTvSave;

        mActivitychangeusernameTvback.setOnClickListener(v -> onCloseClicked());

        mActivitychangeusernameTvsave.setOnClickListener(v -> onSaveClicked());
    }

    @Override
    public void addNameChangeWatcher(TextWatcher textWatcher) {
        ceName.getEditText().addTextChangedListener(textWatcher);
    }

    @Override
    public void setFlag(String flagCode) {
        // When FlagKit has no drawable for flagCode it returns null, and the unknown_flag resource
        // is shown instead.
        Drawable flag = FlagKit.INSTANCE.getDrawable(getBaseContext(), flagCode);
        if (flag == null) {
            flag = AppCompatResources.getDrawable(this, R.drawable.unknown_flag);
        }
        binding.activityChangePasswordSivFlag.setImageDrawable(flag);
    }

    @Override
    public void setPrefix(String prefix) {
        binding.activityChangePasswordTvPrefix.setText(prefix);

        // Once the validator exists, it checks the number against the new prefix, and focus moves
        // to the phone field for entry.
        if (phoneNumberValidator != null) {
            phoneNumberValidator.setPrefix(prefix);
            binding.activityChangeUserNameTvPhone.requestFocus();
        }
    }
}
