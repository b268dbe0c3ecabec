/*
 * Shows a checklist of five password rules (uppercase, lowercase, digit, special character,
 * minimum length) under a FormInput and sets each row's state as the password changes. After
 * connectWithTextView is called, every text edit runs a lenient check and losing focus runs a
 * strict one, both through validatePassword. Per-rule flags remember whether a rule has been shown
 * as decided, so a rule that was satisfied once turns negative rather than blank when it later
 * fails. The FormInput's error display is updated from the combined result.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.databinding.ViewPasswordValidationBinding;
import pl.valritia.ui.validators.ValidateableField;

public class PasswordValidationView extends ConstraintLayout implements ValidateableField {

    private static final int PASSWORD_MIN_LENGTH = 8;
    private static final String SPECIAL_CHARACTER = ".*[!@#&()–[{}]:;',?/*~$^+=<>]";

    private ViewPasswordValidationBinding binding;
    private FormInput passwordView;

    /**
     * One flag per rule: true once that rule's row has shown POSITIVE or NEGATIVE. From then on a
     * failure is shown as NEGATIVE even during lenient checks.
     */
    private boolean r1Initialized;
    private boolean r2Initialized;
    private boolean r3Initialized;
    private boolean r4Initialized;
    private boolean r5Initialized;

    public PasswordValidationView(Context context) {
        super(context);
        init(context, null);
    }

    public PasswordValidationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PasswordValidationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public PasswordValidationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.binding = ViewPasswordValidationBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * Must be called before validate or getPassword give real results; until then they return
     * false and null.
     */
    public void connectWithTextView(FormInput view) {
        passwordView = view;
        passwordView.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Lenient check while typing: rules never decided and not yet met stay UNKNOWN
                // instead of showing as failed.
                validatePassword(s.toString(), false);
            }
        });
        // Leaving the field forces the strict check, so every rule is marked POSITIVE or NEGATIVE.
        passwordView.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                validate();
            }
        });
    }

    @Override
    public String getText() {
        return getPassword();
    }

    public boolean validate() {
        return passwordView != null && validatePassword(passwordView.getText().toString(), true);
    }

    public String getPassword() {
        return passwordView != null ? passwordView.getText().toString() : null;
    }

    /**
     * Runs the five rules in order, stores each state and flag, and updates its row. With
     * initialize true, UNKNOWN cannot occur. Example: typing "a" first gives r2 POSITIVE and r1
     * UNKNOWN; deleting it then gives r2 NEGATIVE, because r2Initialized is already set.
     */
    private boolean validatePassword(String password, boolean initialize) {
        char[] chars = password.toCharArray();
        List<Character> charsList = new ArrayList<>();
        for (char c : chars) {
            charsList.add(c);
        }
        PasswordValidateState r1 = getRuleState(Stream.of(charsList).anyMatch(Character::isUpperCase), initialize || r1Initialized);
        // An UNKNOWN result leaves the flag false, so the rule stays lenient until it is met or a
        // strict check runs.
        r1Initialized = !PasswordValidateState.UNKNOWN.equals(r1);
        binding.activityFirstLoginR1.setState(r1);

        PasswordValidateState r2 = getRuleState(Stream.of(charsList).anyMatch(Character::isLowerCase), initialize || r2Initialized);
        r2Initialized = !PasswordValidateState.UNKNOWN.equals(r2);
        binding.activityFirstLoginR2.setState(r2);

        PasswordValidateState r3 = getRuleState(Stream.of(charsList).anyMatch(Character::isDigit), initialize || r3Initialized);
        r3Initialized = !PasswordValidateState.UNKNOWN.equals(r3);
        binding.activityFirstLoginR3.setState(r3);

        // A character counts as special when it appears anywhere in the SPECIAL_CHARACTER string.
        PasswordValidateState r4 = getRuleState(Stream.of(charsList).anyMatch(character -> SPECIAL_CHARACTER.contains(character.toString())), initialize || r4Initialized);
        r4Initialized = !PasswordValidateState.UNKNOWN.equals(r4);
        binding.activityFirstLoginR4.setState(r4);

        // Counts UTF-16 chars, so a character outside the Basic Multilingual Plane adds two.
        PasswordValidateState r5 = getRuleState(charsList.size() >= PASSWORD_MIN_LENGTH, initialize || r5Initialized);
        r5Initialized = !PasswordValidateState.UNKNOWN.equals(r5);
        binding.activityFirstLoginR5.setState(r5);

        // UNKNOWN counts as passing, so the field's error can be cleared while some rules are
        // still undecided.
        boolean valid = Stream.of(r1, r2, r3, r4, r5).noneMatch(PasswordValidateState.NEGATIVE::equals);
        if (passwordView != null) {
            if (valid) {
                passwordView.cleanError();
            } else {
                passwordView.showError();
            }
        }

        return valid;
    }

    /**
     * The five getters expose the rule rows in the same order as the rules in validatePassword.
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

    /**
     * A met rule is always POSITIVE; an unmet one is NEGATIVE only once initialized, otherwise
     * UNKNOWN.
     */
    private PasswordValidateState getRuleState(boolean correct, boolean initialized) {
        if (correct) {
            return PasswordValidateState.POSITIVE;
        } else if (initialized) {
            return PasswordValidateState.NEGATIVE;
        } else {
            return PasswordValidateState.UNKNOWN;
        }
    }
}
