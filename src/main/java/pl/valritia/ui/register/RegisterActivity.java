/*
 * Registration screen that collects name, phone, email and password in form elements, checks them
 * locally and passes them to the presenter together with the states of two agreement checkboxes.
 * onCreate creates the presenter through providePresenter and configures it with the deeplink
 * extra and the register link. The RegisterUi overrides attach validators, toggle the loader, mark
 * agreement errors and set checkbox states. A third "all" checkbox follows the two agreement
 * boxes. A clickable span in the terms text sends the terms link to the presenter. Name, email,
 * phone and password, but not the repeated password, are kept across recreation in the
 * instance-state bundle.
 */
package pl.valritia.ui.register;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.os.ConfigurationCompat;
import androidx.core.widget.CompoundButtonCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import pl.valritia.ExternalLinks;
import pl.valritia.R;
import pl.valritia.data.DeeplinkData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.NameUtils;
import pl.valritia.validators.EmailValidator;
import pl.valritia.validators.FirstLastNameValidator;
import pl.valritia.validators.LengthRangeValidator;
import pl.valritia.validators.NotEmptyValidator;
import pl.valritia.validators.PhoneNumberValidator;
import pl.valritia.validators.TheSameValueValidator;
import pl.valritia.views.Button;
import pl.valritia.views.CustomFormElement;
import pl.valritia.views.LoginSwitch;
import pl.melraro.utils.ViewUtils;

import timber.log.Timber;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterUi {

    @BindView(R.id.activityRegister_btnSubmit)
    Button mBtnSign;
    @BindView(R.id.activityRegister_rootLayout)
    View rootLayout;
    @BindView(R.id.activityRegister_tilEmail)
    CustomFormElement mEditViewEmail;
    @BindView(R.id.activityRegister_switch)
    LoginSwitch toogleRegister;


    /**
     * Keys for onSaveInstanceState and onRestoreInstanceState; the password repeat field has no
     * key, so it comes back only if the view restores it itself.
     */
    private final String ARG_NAME = "arg_name";
    private final String ARG_PHONE = "arg_phone";
    private final String ARG_EMAIL = "arg_email";
    private final String ARG_PASS = "arg_pass";

    @BindView(R.id.activityRegister_tilName)
    CustomFormElement mEditViewName;
    @BindView(R.id.activityRegister_tilPhone)
    CustomFormElement mEditViewPhone;
    @BindView(R.id.activityRegister_tilPass)
    CustomFormElement mEditViewPass;
    @BindView(R.id.activityRegister_tilPassRepeat)
    CustomFormElement mEditViewPassRepeat;
    @BindView(R.id.activityRegister_chbAgreement2)
    CheckBox agreementPrivateTwo;
    @BindView(R.id.activityRegister_chbAgreement3)
    CheckBox agreementPrivateThree;
    @BindView(R.id.activityRegister_chbAgreementAll)
    CheckBox agreementPrivateAll;
    @BindView(R.id.activityRegister_tvTerms)
    TextView mTerms;
    @BindView(R.id.activityRegister_tvAgreement3Error)
    View terms3Error;
    @BindView(R.id.activityRegister_tvAgreement2Error)
    View terms2Error;
    @BindView(R.id.activityRegister_bottomSpace)
    View bottomSpace;
    @BindView(R.id.activityRegister_loader)
    View loader;

    /**
     * Button drawables taken from the layout before any error styling, kept so the hide error
     * methods can put them back after the show error methods replaced them.
     */
    private Drawable agreementTwoDrawable;
    private Drawable agreementThreeDrawable;

    @BindString(R.string.registration_agreement_two_long)
    String agreementTwoLong;
    @BindString(R.string.registration_agreement_three_long)
    String agreementThreeLong;
    @BindString(R.string.register_private_term_desc)
    String registerAgreement;
    @BindString(R.string.register_private_term_desc_two)
    String registerTerms;
    @BindString(R.string.validate_length_field)
    String tooShortValidateMessage;
    @BindString(R.string.validate_empty_field)
    String emptyValidatorMsg;
    @BindString(R.string.validate_email_incorrect)
    String emailErrorMessage;
    @BindString(R.string.validate_name_incorrect)
    String nameErrorMsg;
    @BindString(R.string.validate_phone_incorrect)
    String phoneErrorMsg;
    @BindString(R.string.validate_different_values_password)
    String passwordRepeatError;

    @OnClick(R.id.activityRegister_tvBack)
    void onBackCLicked() {
        onBackPressed();
    }

    /**
     * The presenter is called only when validateData passes for every field; the argument order
     * (agreement two, agreement three, password, email, name, phone) must match the presenter's
     * parameter order.
     */
    @OnClick(R.id.activityRegister_btnSubmit)
    void onSubmitCLicked() {
        if (validateData()) {
            presenter.onRegisterClicked(
                    agreementPrivateTwo.isChecked(),
                    agreementPrivateThree.isChecked(),
                    mEditViewPass.getText(),
                    mEditViewEmail.getText(),
                    mEditViewName.getText(), getPhoneNumber());
        }
    }

    /**
     * Bound as a click handler, so it runs only on user taps; setAgreementPrivateAllState calling
     * setChecked on this box does not reach it.
     */
    @OnClick(R.id.activityRegister_chbAgreementAll)
    void onAgreementClicked() {
        presenter.onAgreementAllCheckedChanged(agreementPrivateAll.isChecked());
    }

    @Override
    protected RegisterPresenter providePresenter(Router router, AppComponent appComponent) {
        return new RegisterPresenter(this, router, appComponent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here so the drawables are the ones from the layout, not the error selector set
        // later by showTermsTwoError or showTermsThreeError.
        agreementTwoDrawable = CompoundButtonCompat.getButtonDrawable(agreementPrivateTwo);
        agreementThreeDrawable = CompoundButtonCompat.getButtonDrawable(agreementPrivateThree);
        setFullScreen(rootLayout);
        // getSerializableExtra returns null when the intent carries no deeplink, and that null is
        // what configure receives.
        DeeplinkData data = (DeeplinkData) getIntent().getSerializableExtra("arg_deeplink");

        presenter.configure(
                data,
                ExternalLinks.getRegisterLink(getResources()));

        initEvents();
        // The bottom spacer is corrected only on devices that report a navigation bar.
        if (hasNavigationBar(getResources())) {
            correctBottomMargin(rootLayout, bottomSpace);
        }
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_register;
    }

    @Override
    public void setToogleListener(LoginSwitch.SelectUserTypeListener listener) {
        toogleRegister.setListener(listener);
    }


    /**
     * Every field gets NotEmptyValidator first and then one format check; validateData later runs
     * these through validate().
     */
    @Override
    public void configure() {
        presenter.initAmMonitor(this);
        presenter.setGuestUser();

        ViewUtils.hideSoftKeyboard(this);

        mEditViewEmail.addValidators(
                new NotEmptyValidator(emptyValidatorMsg),
                new EmailValidator(emailErrorMessage));

        mEditViewPhone.addValidators(
                new NotEmptyValidator(emptyValidatorMsg),
                new PhoneNumberValidator(phoneErrorMsg));

        mEditViewPass.addValidators(
                new NotEmptyValidator(emptyValidatorMsg),
                new LengthRangeValidator(8, null, tooShortValidateMessage));

        mEditViewName.addValidators(
                new NotEmptyValidator(emptyValidatorMsg),
                new FirstLastNameValidator(nameErrorMsg));

        // The repeat validator is given the password form element itself rather than its current
        // text.
        mEditViewPassRepeat.addValidators(
                new NotEmptyValidator(emptyValidatorMsg),
                new TheSameValueValidator(mEditViewPass, passwordRepeatError)
        );
    }

    @Override
    public void showProgress() {
        loader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        loader.setVisibility(View.GONE);
    }

    /**
     * Wires the checkbox listeners, sets accessibility descriptions and makes the terms text
     * clickable; onCreate calls it after presenter.configure.
     */
    private void initEvents() {
        setAgreementPrivateAllStateListener();
        setAgreementsAccessibility();
        setTermDescListener();
    }

    private void setAgreementsAccessibility() {
        agreementPrivateTwo.setContentDescription(agreementTwoLong);
        agreementPrivateThree.setContentDescription(agreementThreeLong);
    }

    private void setAgreementPrivateAllState() {
        // The all box is checked only when both agreement boxes are checked; unchecking either one
        // clears it.
        agreementPrivateAll.setChecked(agreementPrivateTwo.isChecked() && agreementPrivateThree.isChecked());
    }

    private void setAgreementPrivateAllStateListener() {
        // setAgr2Checked and setAgr3Checked also fire these listeners, so checkbox changes made by
        // the presenter update the all box too.
        agreementPrivateTwo.setOnCheckedChangeListener((buttonView, isChecked) -> setAgreementPrivateAllState());
        agreementPrivateThree.setOnCheckedChangeListener((buttonView, isChecked) -> setAgreementPrivateAllState());
    }

    private void setTermDescListener() {
        StringBuilder builder = new StringBuilder(registerAgreement);
        // The movement method must be set before setText: with a movement method set, TextView
        // stores its text as a Spannable, which is what makes the cast below work and the span
        // clickable.
        mTerms.setMovementMethod(LinkMovementMethod.getInstance());
        mTerms.setText(builder);
        Spannable spans = (Spannable) mTerms.getText();
        ClickableSpan clickPrivacy = new ClickableSpan() {
            public void onClick(@NonNull View view) {
                // Only the language code of the first configured locale, such as "pl" or "en", is
                // sent along with the terms link.
                String locale = ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0).getLanguage();
                presenter.onTermsClicked(ExternalLinks.getTermsLink(getResources()), locale);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link styling from super but removes the underline.
                ds.setUnderlineText(false);
            }
        };
        // registerTerms must occur inside registerAgreement; if it does not, start is -1 and
        // setSpan rejects the range.
        int[] spanIndex = getStartAndEndIndex(builder, registerTerms);
        spans.setSpan(clickPrivacy, spanIndex[0], spanIndex[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Gives the first occurrence as a start and an exclusive end, e.g. "Accept the Terms" with
     * term "Terms" gives start 11 and end 16.
     */
    private int[] getStartAndEndIndex(StringBuilder builder, String term) {
        int start = builder.indexOf(term);
        int end = start + term.length();
        return new int[]{start, end};
    }

    @Override
    public void setName(String name) {
        mEditViewName.setText(name);
    }

    @Override
    public void setPhone(String phone) {
        mEditViewPhone.setText(phone);
    }

    public String getPhoneNumber() {
        return mEditViewPhone.getText();
    }

    /**
     * Every field is checked even after a failure, so each invalid field shows its own error and
     * is named in one toast. The name field also fails when NameUtils splits it into fewer than
     * two parts, even if its validators pass.
     */
    public boolean validateData() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getString(R.string.register_private_error));
        // Stays true until the first failure, which is also how addFieldNameToStringBuilder knows
        // whether to add a comma.
        boolean isValidateAllData = true;

        if (!mEditViewEmail.validate()) {
            addFieldNameToStringBuilder(stringBuilder, mEditViewEmail, isValidateAllData);
            isValidateAllData = false;
        }

        if (!mEditViewPhone.validate()) {
            addFieldNameToStringBuilder(stringBuilder, mEditViewPhone, isValidateAllData);
            isValidateAllData = false;
        }

        if (!mEditViewName.validate()) {
            addFieldNameToStringBuilder(stringBuilder, mEditViewName, isValidateAllData);
            isValidateAllData = false;
        } else if (NameUtils.getFirstAndSecondName(mEditViewName.getText()).length <= 1) {
            addFieldNameToStringBuilder(stringBuilder, mEditViewName, isValidateAllData);
            isValidateAllData = false;
        }

        if (!mEditViewPass.validate()) {
            addFieldNameToStringBuilder(stringBuilder, mEditViewPass, isValidateAllData);
            isValidateAllData = false;
        }

        if (!mEditViewPassRepeat.validate()) {
            addFieldNameToStringBuilder(stringBuilder, mEditViewPassRepeat, isValidateAllData);
            isValidateAllData = false;
        }

        if (!isValidateAllData) {
            // The full stop closes the list, e.g. prefix + " <email entry>, <password entry>."
            // when email and password fail.
            Toast.makeText(getApplicationContext(), stringBuilder.append(".").toString(), Toast.LENGTH_LONG).show();
        }
        return isValidateAllData;
    }

    /**
     * Adds a comma before every entry except the first: callers pass isValidateAllData before
     * setting it to false, so only the first failing field sees true. The entry is the format
     * string filled with the field's hint.
     */
    private void addFieldNameToStringBuilder(StringBuilder stringBuilder, CustomFormElement filedName, boolean isValidateAllData) {
        if (!isValidateAllData) stringBuilder.append(",");
        stringBuilder.append(" ").append(
                String.format(getString(R.string.register_private_error_filed_format), filedName.getHint()));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Timber.d("onSaveInstanceState()");
        // Guards against a null bundle so the puts below cannot throw.
        if (outState == null) outState = new Bundle();
        outState.putString(ARG_NAME, mEditViewName.getText());
        outState.putString(ARG_EMAIL, mEditViewEmail.getText());
        outState.putString(ARG_PHONE, mEditViewPhone.getText());
        outState.putString(ARG_PASS, mEditViewPass.getText());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after super, so these texts replace whatever the views restored; a missing key
        // gives an empty string.
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            mEditViewName.setText(savedInstanceState.getString(ARG_NAME, ""));
            mEditViewEmail.setText(savedInstanceState.getString(ARG_EMAIL, ""));
            mEditViewPhone.setText(savedInstanceState.getString(ARG_PHONE, ""));
            mEditViewPass.setText(savedInstanceState.getString(ARG_PASS, ""));
        }
    }

    @Override
    public void showTermsTwoError() {
        // Sets the error text colour and error checkbox drawable and shows the label;
        // hideTermsTwoError undoes all three.
        agreementPrivateTwo.setTextColor(ContextCompat.getColor(this, R.color.error_2));
        agreementPrivateTwo.setButtonDrawable(ContextCompat.getDrawable(this, R.drawable.checkbox_selector_error));
        terms2Error.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTermsThreeError() {
        agreementPrivateThree.setTextColor(ContextCompat.getColor(this, R.color.error_2));
        agreementPrivateThree.setButtonDrawable(ContextCompat.getDrawable(this, R.drawable.checkbox_selector_error));
        terms3Error.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTermsTwoError() {
        // Both hide methods restore the checkbox drawable from the layout, the text colour and
        // the error label.
        agreementPrivateTwo.setButtonDrawable(agreementTwoDrawable);
        agreementPrivateTwo.setTextColor(ContextCompat.getColor(this, R.color.black));
        terms2Error.setVisibility(View.GONE);
    }

    @Override
    public void hideTermsThreeError() {
        agreementPrivateThree.setButtonDrawable(agreementThreeDrawable);
        agreementPrivateThree.setTextColor(ContextCompat.getColor(this, R.color.black));
        terms3Error.setVisibility(View.GONE);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        // Hides the soft keyboard whenever pointer capture changes.
        ViewUtils.hideSoftKeyboard(this);
    }

    @Override
    public void setAgr2Checked(boolean checked) {
        // setChecked fires the check-change listener from setAgreementPrivateAllStateListener, so
        // the all box is recomputed.
        agreementPrivateTwo.setChecked(checked);
    }

    @Override
    public void setAgr3Checked(boolean checked) {
        agreementPrivateThree.setChecked(checked);
    }
}
