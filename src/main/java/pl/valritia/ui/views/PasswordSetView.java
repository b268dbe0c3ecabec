/*
 * A password field that checks five rules while the user types and shows each result on its own
 * indicator: an uppercase letter, a lowercase letter, a digit, a character from SPECIAL_CHARACTER,
 * and at least PASSWORD_MIN_LENGTH characters. Each text change runs validatePassword in live
 * mode, where an unmet rule stays UNKNOWN until it has once been met. validate() runs it in
 * finished mode, which marks every unmet rule NEGATIVE. The r1 to r5 flags carry that memory
 * between calls, and getText and getPassword both return the field's current text.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.R;
import pl.valritia.databinding.ViewPasswordSetBinding;
import pl.valritia.ui.validators.ValidateableField;

public class PasswordSetView extends ConstraintLayout implements ValidateableField {

    /**
     * Used through String.contains on a single character, not as a regular expression. Every
     * character of this literal, including '.', '*' and the brackets, therefore counts as special.
     */
    private static final String SPECIAL_CHARACTER  = ".*[!@#&()\u2013[{}]:;',?/*~$^+=<>]";
    private static final int PASSWORD_MIN_LENGTH = 8;


    private ViewPasswordSetBinding binding;

    /**
     * Each flag becomes true once its rule has shown POSITIVE or NEGATIVE, and stays true. From
     * then on, a failing rule shows NEGATIVE even while typing.
     */
    private boolean r1Initialized;
    private boolean r2Initialized;
    private boolean r3Initialized;
    private boolean r4Initialized;
    private boolean r5Initialized;

    public PasswordSetView(Context context) {
        super(context);
        init(context, null);
    }

    public PasswordSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PasswordSetView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public PasswordSetView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attributeSet) {
        binding = ViewPasswordSetBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setAttrValue(context, attributeSet);
        bindView();
    }

    private void setAttrValue(Context ctx, AttributeSet attrs) {
        TypedArray array = ctx.obtainStyledAttributes(attrs, R.styleable.PasswordSetView);

        if (array.hasValue(R.styleable.PasswordSetView_passwordBackground)) {
            // Styling targets the inner edit text returned by getEdValue, not this container.
            binding.activityFirstLoginEdPassword.getEdValue().setBackgroundResource(array.getResourceId(R.styleable.PasswordSetView_passwordBackground, 0));
        }

        if (array.hasValue(R.styleable.PasswordSetView_passwordPaddingStart)) {
            int padding = array.getDimensionPixelOffset(R.styleable.PasswordSetView_passwordPaddingStart, 0);

            AppCompatEditText editText = binding.activityFirstLoginEdPassword.getEdValue();

            // Replaces only the left padding and keeps the edit text's other three paddings.
            binding.activityFirstLoginEdPassword.getEdValue().setPadding(padding, editText.getPaddingTop(),
                    editText.getPaddingRight(), editText.getPaddingBottom());
        }

        array.recycle();
    }


    @Override
    public String getText() {
        return getPassword();
    }

    /**
     * Attach a watcher that validates the password while typing
     */
    private void bindView() {

        binding.activityFirstLoginEdPassword.getEdValue().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Live mode: the result is ignored, and only the indicators are updated.
                validatePassword(s.toString(), false);
            }
        });
    }

    /**
     * Finished mode: any rule not yet met becomes NEGATIVE, so this returns true only when all
     * five are met.
     */
    public boolean validate() {
        String password = binding.activityFirstLoginEdPassword.getText();
        return validatePassword(password, true);
    }

    public String getPassword() {
        return binding.activityFirstLoginEdPassword.getText();
    }

    /**
     * Worked example from a fresh view. Live with "aB3" gives POSITIVE for the uppercase,
     * lowercase and digit rules and UNKNOWN for the special-character and length rules, and
     * returns true. Finished with "aB3" turns the last two NEGATIVE and returns false. password
     * must not be null.
     */
    private boolean validatePassword(String password, boolean finished) {
        char[] charArray = password.toCharArray();

        List<Character> listOfChar = new ArrayList<>();

        for (Character character : charArray) {
            listOfChar.add(character);
        }

        // Character.isUpperCase follows Unicode categories, so uppercase letters outside Latin
        // also satisfy this rule.
        PasswordValidateState r1State = getRuleState(Stream.of(listOfChar).anyMatch(p -> Character.isUpperCase(p)), r1Initialized || finished);
        r1Initialized = !PasswordValidateState.UNKNOWN.equals(r1State);
        binding.activityFirstLoginR1.setState(r1State);

        PasswordValidateState r2State = getRuleState(Stream.of(listOfChar).anyMatch(p -> Character.isLowerCase(p)), r2Initialized || finished);
        r2Initialized = !PasswordValidateState.UNKNOWN.equals(r2State);
        binding.activityFirstLoginR2.setState(r2State);

        PasswordValidateState r3State = getRuleState(Stream.of(listOfChar).anyMatch(p -> Character.isDigit(p)), r3Initialized || finished);
        r3Initialized = !PasswordValidateState.UNKNOWN.equals(r3State);
        binding.activityFirstLoginR3.setState(r3State);

        PasswordValidateState r4State = getRuleState(Stream.of(listOfChar).anyMatch(p -> SPECIAL_CHARACTER.contains(p.toString())), r4Initialized || finished);
        r4Initialized = !PasswordValidateState.UNKNOWN.equals(r4State);
        binding.activityFirstLoginR4.setState(r4State);

        // Counts UTF-16 chars, so a character outside the Basic Multilingual Plane adds two to the
        // length.
        PasswordValidateState r5State = getRuleState(listOfChar.size() >= PASSWORD_MIN_LENGTH, r5Initialized || finished);
        r5Initialized = !PasswordValidateState.UNKNOWN.equals(r5State);
        binding.activityFirstLoginR5.setState(r5State);

        // Only NEGATIVE fails the check. UNKNOWN passes, which is why live mode can return true
        // for an incomplete password.
        return Stream.of(r1State, r2State, r3State, r4State, r5State).noneMatch(PasswordValidateState.NEGATIVE::equals);
    }

    /**
     * initialState means the rule is met, and condition means a failure may be shown. A met rule
     * is POSITIVE whatever the condition is.
     */
    private PasswordValidateState getRuleState(boolean initialState, boolean condition) {

        if (initialState)
            return PasswordValidateState.POSITIVE;

        if (condition) {
            return PasswordValidateState.NEGATIVE;
        }

        return PasswordValidateState.UNKNOWN;

    }

}
