/*
 * Validator that passes only when the text equals another field's current text.
 */
package pl.valritia.ui.validators;

import java.util.Objects;

import androidx.annotation.Nullable;

import pl.valritia.interfaces.EditTextValidator;

public class TheSameValueValidator implements EditTextValidator {

    private String errorMsg;
    private ValidateableField otherField;

    public TheSameValueValidator(ValidateableField otherField, String errorMsg) {
        this.otherField = otherField;
        this.errorMsg = errorMsg;
    }

    @Nullable
    @Override
    public String validate(String password) {
        // The other field is read on every call, and Objects.equals counts two nulls as equal.
        return Objects.equals(password, otherField.getText()) ? null : errorMsg;
    }
}
