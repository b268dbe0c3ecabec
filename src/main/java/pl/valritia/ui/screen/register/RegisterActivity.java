/*
 * Registration form screen. It reads RegisterData from the "arg_register_data" intent extra and
 * hands it to the presenter, which then sets the name, prefix, flag and which optional fields
 * show. The phone validator gets the country prefix shown in the layout when the views are bound,
 * and again through setPrefix. Submit runs every field validator and forwards the values only when
 * all pass. Touches on views other than text inputs, the custom button and the clear icon hide the
 * soft keyboard. A prefix chosen in the picker screen returns through onActivityResult.
 */
package pl.valritia.ui.screen.register;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.content.res.AppCompatResources;

import com.murgupluoglu.flagkit.FlagKit;

import pl.valritia.R;
import pl.valritia.data.PrefixData;
import pl.valritia.data.RegisterData;
import pl.valritia.databinding.ActivityRegisterBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.recaptcha.BaseRecaptchaActivity;
import pl.valritia.ui.validators.FirstLastNameValidator;
import pl.valritia.ui.validators.NotEmptyValidator;
import pl.valritia.ui.validators.PhoneNumberValidatorNew;
import pl.valritia.ui.validators.RegexValidator;
import pl.valritia.ui.views.Button;
import pl.valritia.utils.KeyboardUtils;

public class RegisterActivity extends BaseRecaptchaActivity<RegisterPresenter, ActivityRegisterBinding> implements RegisterUi {
    /**
     * Allows letters of any script plus hyphen, apostrophe, double quote, dot, ampersand and
     * whitespace, so a name like Ann-Marie fits and any name containing a digit does not.
     */
    private static final String NAME_REGEX = "[\\p{L}-'\".&\\s]+";

    private PhoneNumberValidatorNew phoneNumberValidator;

    @Override
    protected RegisterPresenter providePresenter(Router router, AppComponent appComponent) {
        return new RegisterPresenter(this, router, appComponent);
    }

    @Override
    protected ActivityRegisterBinding getViewBinding() {
        return ActivityRegisterBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before bindView, because bindView registers this validator on the phone input
        // and sets its first prefix.
        phoneNumberValidator = new PhoneNumberValidatorNew(getString(R.string.validate_phone_incorrect));
        bindView();
        // getSerializableExtra returns null when the extra is absent, and the value is passed to
        // the presenter unchanged.
        RegisterData registerData = (RegisterData) getIntent().getSerializableExtra("arg_register_data");
        presenter.onNewData(registerData);
    }

    private void bindView() {
        setWhiteToolBar();
        final String emptyValidate = getString(R.string.validate_empty_field);
        final String nameIncorrectMessage = getString(R.string.validate_name_incorrect);

        // The background, the prefix text and the flag all open the same prefix picker.
        binding.activityRegisterVPrefixBackground.setOnClickListener(v -> presenter.onPrefixClicked());
        binding.activityRegisterTvPrefix.setOnClickListener(v -> presenter.onPrefixClicked());
        binding.activityRegisterSivFlag.setOnClickListener(v -> presenter.onPrefixClicked());

        binding.activityRegisterFiPhone.addValidators(phoneNumberValidator);
        binding.activityRegisterFiName.addValidators(
                new NotEmptyValidator(emptyValidate),
                new FirstLastNameValidator(nameIncorrectMessage),
                new RegexValidator(NAME_REGEX, getString(R.string.validate_pattern_name))
        );

        binding.activityRegisterBtnSubmit.setOnClickListener(v -> {
            // Values are sent only when validate() returns true. The prefix is taken from the text
            // currently shown.
            if (validate()) presenter.onNextClicked(
                    binding.activityRegisterFiName.getText(),
                    binding.activityRegisterTvPrefix.getText().toString(),
                    binding.activityRegisterFiPhone.getText(),
                    binding.activityRegisterFiPassword.getText(),
                    binding.activityRegisterCbRememberme.isChecked()
            );
        });
        binding.activityRegisterTvBack.setOnClickListener(v -> onBackPressed());
        setupUI(binding.getRoot());
        // Seeds the validator with the prefix already shown in the layout, before the presenter
        // may replace it.
        phoneNumberValidator.setPrefix(binding.activityRegisterTvPrefix.getText().toString());
    }

    /**
     * Walks the view tree recursively and gives each view that is not an EditText, the custom
     * Button or the clear icon a touch listener that hides the keyboard. An excluded view's
     * children are not visited. Container views get the listener themselves as well as passing the
     * walk on to their children.
     */
    public void setupUI(View view) {
        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText) && !(view instanceof Button) && view.getId() != R.id.formInput_ivClean) {

            view.setOnTouchListener((v, event) -> {
                hideSoftKeyboard(RegisterActivity.this);
                // On finger lift, performClick is called for views that are neither checkboxes nor
                // clickable. Returning false leaves the touch to the view's normal handling.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (!(v instanceof CheckBox) && !v.isClickable()) {
                        v.performClick();
                    }
                }
                return false;
            });

            //If a layout container, iterate over children and seed recursion.
            if (view instanceof ViewGroup) {

                for (int innerId = 0; innerId < ((ViewGroup) view).getChildCount(); innerId++) {

                    View innerView = ((ViewGroup) view).getChildAt(innerId);

                    setupUI(innerView);
                }
            }
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method reports it is accepting text, using the
        // window token of the currently focused view.
        if (inputMethodManager.isAcceptingText()) {
            inputMethodManager.hideSoftInputFromWindow(
                    activity.getCurrentFocus().getWindowToken(),
                    0
            );
        }
    }

    private boolean validate() {
        // The non-short-circuit & runs every validator, so an empty name and a bad phone both show
        // their errors at once. The password is checked only while it is visible.
        return binding.activityRegisterFiName.validate()
                & binding.activityRegisterFiPhone.validate()
                & (binding.activityRegisterFiPassword.getVisibility() == View.GONE || binding.activityRegisterFiPassword.validate());
    }

    @Override
    public void showProgress() {
        binding.activityRegisterLoader.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.activityRegisterLoader.getRoot().setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCodes.REQUEST_PREFIX_SELECT) {
            if (resultCode == Activity.RESULT_OK) {
                PrefixData prefixData = (PrefixData) data.getSerializableExtra("arg_prefix_data");
                // A prefix is taken only on RESULT_OK, so a cancelled picker leaves the current
                // prefix in place.
                presenter.onPrefixSelected(prefixData);
            }
        }
    }

    @Override
    public void setFlag(String flag) {
        // Looks the flag drawable up by the given code and falls back to unknown_flag when FlagKit
        // has none.
        Drawable drawable = FlagKit.INSTANCE.getDrawable(getBaseContext(), flag);
        if (drawable == null) {
            drawable = AppCompatResources.getDrawable(RegisterActivity.this, R.drawable.unknown_flag);
        }
        binding.activityRegisterSivFlag.setImageDrawable(drawable);
    }

    @Override
    public void setPrefix(String prefix) {
        binding.activityRegisterTvPrefix.setText(prefix);
        // The null check covers a call made before onCreate has created the validator. When the
        // validator exists, it gets the new prefix and focus moves to the phone input.
        if (phoneNumberValidator != null) {
            phoneNumberValidator.setPrefix(prefix);
            binding.activityRegisterFiPhone.requestFocus();
        }
    }

    @Override
    public void setName(String name) {
        binding.activityRegisterFiName.getEditText().setText(name);
    }

    @Override
    public void setPasswordVisibility(int visibility) {
        binding.activityRegisterFiPassword.setVisibility(visibility);
    }

    @Override
    public void setSaveVisibility(int visibility) {
        binding.activityRegisterCbRememberme.setVisibility(visibility);
    }

    @Override
    public void showKeyboardOnName() {
        KeyboardUtils.showSoftKeyboard(this, binding.activityRegisterFiName.getEditText());
    }

    @Override
    public void showKeyboardOnPhone() {
        KeyboardUtils.showSoftKeyboard(this, binding.activityRegisterFiPhone.getEditText());
    }
}
