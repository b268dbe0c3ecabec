/*
 * Password field with five live rule indicators (uppercase, lowercase, digit, special character,
 * minimum length) that also drive the field's error flag. init inflates the binding, configures
 * the inner EditText from XML attributes, and wires a focus listener and a text watcher. Both
 * listeners call validatePassword, which computes each rule, pushes its state to the matching
 * indicator view and reports whether no rule is NEGATIVE. The r*Initialized flags carry state
 * between calls, so a rule stays UNKNOWN until it first passes or a forced check runs, and shows
 * failures after that. validateInput gates both listeners, and validate() is the forced entry
 * point for callers.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.R;
import pl.valritia.databinding.ViewFormInputPassswordBinding;
import pl.valritia.ui.validators.ValidateableField;

public class FormInputPassword extends ConstraintLayout implements ValidateableField {

    /**
     * Rule 5 passes when the text has at least this many Java chars; with 8, "Abcdefg1" just
     * passes and "Abcdef1" does not.
     */
    private static final int PASSWORD_MIN_LENGTH = 8;
    /**
     * Used as a set of characters, not as a pattern: rule 4 passes when any typed character occurs
     * anywhere in this string through contains, so the dot, asterisk and brackets count as special
     * too.
     */
    private static final String SPECIAL_CHARACTER = ".*[!@#&()–[{}]:;',?/*~$^+=<>]";

    private ViewFormInputPassswordBinding binding;
    /**
     * When false, both listeners do nothing; validate() does not read this flag, so calling it
     * directly still evaluates and updates every rule view.
     */
    private boolean validateInput = true;
    /**
     * One flag per rule (R1 uppercase, R2 lowercase, R3 digit, R4 special, R5 length), set once
     * that rule has left UNKNOWN, so a later failure of that rule shows as NEGATIVE instead of
     * staying silent.
     */
    private boolean r1Initialized, r2Initialized, r3Initialized, r4Initialized, r5Initialized;

    /**
     * Turning validation off hides all five rule views; passing true only restores the flag and
     * leaves their visibility unchanged.
     */
    public void setValidateInput(boolean value) {
        this.validateInput = value;
        if (!value) {
            this.binding.activityFirstLoginR1.setVisibility(GONE);
            this.binding.activityFirstLoginR2.setVisibility(GONE);
            this.binding.activityFirstLoginR3.setVisibility(GONE);
            this.binding.activityFirstLoginR4.setVisibility(GONE);
            this.binding.activityFirstLoginR5.setVisibility(GONE);
        }
    }

    public FormInputPassword(Context context) {
        super(context);
        init(null);
    }

    public FormInputPassword(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public FormInputPassword(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public FormInputPassword(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(attrs);
    }

    /**
     * Inflation must come first because confViews and both listeners read their views from the
     * binding.
     */
    private void init(AttributeSet attrs) {
        this.binding = ViewFormInputPassswordBinding.inflate(LayoutInflater.from(getContext()), this, true);
        confViews(attrs);
        // Losing focus runs a forced check, so every failing rule turns NEGATIVE even if the user
        // never typed toward it.
        binding.formInputEtValue.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus && this.validateInput) {
                validate();
            }
        });
        binding.formInputEtValue.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (!validateInput) {
                    return;
                }
                // Unforced check: rules the user has not yet met stay UNKNOWN, which does not
                // count as failing, so the error stays clear while a new password is typed until a
                // rule already shown breaks.
                String text = editable.toString();
                boolean isValid = validatePassword(text, false);
                if (isValid) {
                    cleanError();
                } else {
                    showError();
                }
            }
        });

    }

    /**
     * Forced check: any unmet rule becomes NEGATIVE, so the result is true only when all five
     * rules pass; the field's error flag is set to match.
     */
    public boolean validate() {
        boolean isPasswordValid = validatePassword(getText(), true);
        if (isPasswordValid) {
            cleanError();
        } else {
            showError();
        }
        return isPasswordValid;
    }

    private void cleanError() {
        binding.formInputEtValue.setError(false);
    }

    private void showError() {
        binding.formInputEtValue.setError(true);
    }


    /**
     * Everything here runs only when attrs is non-null; a view built with the one-argument
     * constructor gets no label, hint, masking, password input type, icon type or 100-character
     * length filter.
     */
    private void confViews(AttributeSet attrs) {
        if (attrs != null) {
            List<InputFilter> filters = new ArrayList<>();
            filters.add(new InputFilter.LengthFilter(100));
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FormInputPassword, 0, 0);
            try {
                if (a.hasValue(R.styleable.FormInputPassword_elementLabel)) {
                    String value = a.getString(R.styleable.FormInputPassword_elementLabel);
                    binding.formInputLabel.setText(value);
                }

                if (a.hasValue(R.styleable.FormInputPassword_elementHint)) {
                    String value = a.getString(R.styleable.FormInputPassword_elementHint);
                    binding.formInputEtValue.getEditText().setHint(value);
                }

            } finally {
                a.recycle();
            }
            binding.formInputEtValue.getEditText().setTransformationMethod(new PasswordTransformationMethod());
            binding.formInputEtValue.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Set after the input type, because setInputType with a password variation switches the
            // font to monospace.
            binding.formInputEtValue.getEditText().setTypeface(Typeface.DEFAULT);
            binding.formInputEtValue.setIconType(1);
            binding.formInputEtValue.setFilters(filters);
        }
    }

    @Override
    public String getText() {
        return binding.formInputEtValue.getText().toString();
    }

    public EditText getEditText() {
        return binding.formInputEtValue.getEditText();
    }

    /**
     * Waliduj hasło
     * @param password hasło
     * @param force czy wymuszać wyświetlanie wyników reguł odnosnie hasla
     * @return czy hasło jest poprawne
     */
    private boolean validatePassword(String password, boolean force) {

        // The chars are boxed into a list so that each rule can run as a Stream anyMatch.
        char[] chars = password.toCharArray();
        List<Character> characters = new ArrayList<>();

        for (Character aChar : chars) {
            characters.add(aChar);
        }

        // Each rule repeats three steps: compute its state, record whether it left UNKNOWN, push
        // the state to its indicator. Unforced, first keystroke "a": R1 finds no uppercase and was
        // never set, so UNKNOWN and r1Initialized stays false; R2 is POSITIVE and sets
        // r2Initialized, so deleting the "a" later makes R2 NEGATIVE.
        PasswordValidateState state = getRuleState(Stream.of(characters).anyMatch(c -> Character.isUpperCase(c)), force || r1Initialized);
        r1Initialized = !PasswordValidateState.UNKNOWN.equals(state);
        binding.activityFirstLoginR1.setState(state);
        PasswordValidateState state2 = getRuleState(Stream.of(characters).anyMatch(c -> Character.isLowerCase(c)), force || r2Initialized);
        r2Initialized = !PasswordValidateState.UNKNOWN.equals(state2);
        binding.activityFirstLoginR2.setState(state2);
        PasswordValidateState state3 = getRuleState(Stream.of(characters).anyMatch(c -> Character.isDigit(c)), force || r3Initialized);
        r3Initialized = !PasswordValidateState.UNKNOWN.equals(state3);
        binding.activityFirstLoginR3.setState(state3);
        PasswordValidateState state4 = getRuleState(Stream.of(characters).anyMatch(c -> SPECIAL_CHARACTER.contains(c.toString())), force || r4Initialized);
        r4Initialized = !PasswordValidateState.UNKNOWN.equals(state4);
        binding.activityFirstLoginR4.setState(state4);
        PasswordValidateState state5 = getRuleState(characters.size() >= PASSWORD_MIN_LENGTH, force || r5Initialized);
        r5Initialized = !PasswordValidateState.UNKNOWN.equals(state5);
        binding.activityFirstLoginR5.setState(state5);

        // UNKNOWN counts as passing here; only a NEGATIVE rule makes the password invalid.
        return Stream.of(state, state2, state3, state4, state5).noneMatch(st -> PasswordValidateState.NEGATIVE.equals(st));
    }

    /**
     * A passing rule is POSITIVE; a failing one is NEGATIVE only when forced or already shown, and
     * UNKNOWN otherwise.
     */
    private PasswordValidateState getRuleState(boolean rule, boolean initialized) {
        if (rule) {
            return PasswordValidateState.POSITIVE;
        } else if (initialized) {
            return PasswordValidateState.NEGATIVE;
        } else {
            return PasswordValidateState.UNKNOWN;
        }
    }

    /**
     * These getters return the indicator views in rule order: 1 uppercase, 2 lowercase, 3 digit, 4
     * special character, 5 minimum length.
     */
    public CheckableItemView getError1() {
        return binding.activityFirstLoginR1;
    }

    public CheckableItemView getError2() {
        return binding.activityFirstLoginR2;
    }

    public CheckableItemView getError3() {
        return binding.activityFirstLoginR3;
    }

    public CheckableItemView getError4() {
        return binding.activityFirstLoginR4;
    }

    public CheckableItemView getError5() {
        return binding.activityFirstLoginR5;
    }
}
