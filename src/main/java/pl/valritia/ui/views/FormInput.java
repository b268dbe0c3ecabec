/*
 * Combines a label, a text field with its own error look, and an error line into one input checked
 * by a list of EditTextValidator objects. XML attributes set the label, hint, input type, length
 * limit, password masking and icon once, at inflation. Validation runs when the field loses focus
 * or when validate is called. The first failing validator's message is shown under the field.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.annimon.stream.Stream;

import java.util.ArrayList;

import pl.valritia.R;
import pl.valritia.databinding.ViewFormInputBinding;
import pl.valritia.interfaces.EditTextValidator;
import pl.valritia.ui.validators.ValidateableField;

public class FormInput extends ConstraintLayout implements ValidateableField {

    private ViewFormInputBinding binding;
    /**
     * Empty by default, so validate passes and clears any error until addValidators is called.
     */
    private EditTextValidator[] validators = new EditTextValidator[0];

    public FormInput(Context context) {
        super(context);
        init(null);
    }

    public FormInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public FormInput(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public FormInput(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        binding = ViewFormInputBinding.inflate(LayoutInflater.from(getContext()), this, true);
        confViews(attrs);
        binding.formInputEtValue.setOnFocusChangeListener((view, hasFocus) -> {
            // Losing focus triggers validation, so an error appears as soon as the field is left.
            if (!hasFocus) {
                validate();
            }
        });
    }

    public boolean validate() {
        // null is checked too, since addValidators can store a null array.
        if (validators == null || validators.length == 0) {
            cleanError();
            return true;
        }

        // Validators run in order and the stream stops at the first non-null message, even an
        // empty one. Take A passing, B failing and then C: A clears the error, B shows its
        // message, C never runs, and the result is false.
        return Stream.of(validators)
                .filter(validator -> {
                    String errorMessage = validator.validate(getText());

                    if (errorMessage != null) {
                        setError(errorMessage);
                        return true;
                    }

                    cleanError();
                    return false;
                })
                .findFirst()
                .map(validationResult -> false)
                .orElse(true);
    }

    public void cleanError() {
        // Resets both the field's own error look and the line under it.
        binding.formInputEtValue.setError(false);
        binding.formInputTvError.setVisibility(GONE);
    }

    /**
     * Marks the field as invalid and leaves the error text as it was.
     */
    public void showError() {
        // The error line's visibility is left as well, so if it was hidden only the field's error
        // look changes.
        setError((String) null);
    }

    private void setError(String errorMessage) {
        binding.formInputEtValue.setError(true);
        // A null message marks the field without touching the error line.
        if (errorMessage != null) {
            binding.formInputTvError.setText(errorMessage);
            binding.formInputTvError.setVisibility(VISIBLE);
        }
    }

    private void confViews(AttributeSet attrs) {
        if (attrs != null) {
            var filtersList = new ArrayList<InputFilter>();

            TypedArray attributesArray = getContext().obtainStyledAttributes(attrs, R.styleable.FormInput, 0, 0);
            try {
                if (attributesArray.hasValue(R.styleable.FormInput_inputLabel)) {
                    var label = attributesArray.getString(R.styleable.FormInput_inputLabel);
                    binding.formInputLabel.setText(label);
                    binding.formInputLabel.setVisibility(VISIBLE);
                }

                if (attributesArray.hasValue(R.styleable.FormInput_elementHint)) {
                    var hint = attributesArray.getString(R.styleable.FormInput_elementHint);
                    binding.formInputEtValue.getEditText().setHint(hint);
                }

                if (attributesArray.hasValue(R.styleable.FormInput_android_inputType)) {
                    var inputTypeValue = attributesArray.getInt(R.styleable.FormInput_android_inputType, 0);
                    // Applied before the password block below, which may replace it.
                    binding.formInputEtValue.getEditText().setInputType(inputTypeValue);
                }

                if (attributesArray.hasValue(R.styleable.FormInput_android_enabled)) {
                    var enabled = attributesArray.getBoolean(R.styleable.FormInput_android_enabled, true);
                    binding.formInputEtValue.setEnabled(enabled);
                }
                if (attributesArray.hasValue(R.styleable.FormInput_android_maxLength)) {
                    // The 100 fallback is never used, since the value is read only when present.
                    var maxLength = attributesArray.getInt(R.styleable.FormInput_android_maxLength, 100);
                    var maxLengthFilter = new InputFilter.LengthFilter(maxLength);
                    filtersList.add(maxLengthFilter);
                }

                // passwordHidden is read without hasValue and defaults to false, so inputPassword
                // alone does not mask input. When both apply, this overrides the input type set
                // from android:inputType.
                if (attributesArray.hasValue(R.styleable.FormInput_inputPassword) && attributesArray.getBoolean(R.styleable.FormInput_passwordHidden, false)) {
                    binding.formInputEtValue.getEditText().setTransformationMethod(new PasswordTransformationMethod());
                    binding.formInputEtValue.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    // A password input type makes TextView switch to a monospace typeface, so the
                    // default typeface is set back after it.
                    binding.formInputEtValue.getEditText().setTypeface(Typeface.DEFAULT);
                }

                if (attributesArray.hasValue(R.styleable.FormInput_iconType)) {
                    binding.formInputEtValue.setIconType(attributesArray.getInt(R.styleable.FormInput_iconType, 0));
                }
            } finally {
                attributesArray.recycle();
            }

            // Passed even when the list is empty.
            binding.formInputEtValue.setFilters(filtersList);
        }
    }

    @Override
    public String getText() {
        // Backs ValidateableField and is the value every validator receives.
        return binding.formInputEtValue.getText().toString();
    }

    public EditText getEditText() {
        return binding.formInputEtValue.getEditText();
    }

    public EdittextWithCorners getEditTextWithCorners() {
        return binding.formInputEtValue;
    }

    public TextView getErrorTextView() {
        return binding.formInputTvError;
    }

    public void setError(int error) {
        // Resolves a string resource id and shows it the way a validator message is shown.
        setError(getContext().getString(error));
    }

    public void addValidators(EditTextValidator... validators) {
        // Replaces any earlier validators instead of adding to them. They first run at the next
        // validate.
        this.validators = validators;
    }

}
