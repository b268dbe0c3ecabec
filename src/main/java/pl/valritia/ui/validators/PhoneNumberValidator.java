/*
 * Validator for phone numbers once all whitespace is removed; null passes.
 */
package pl.valritia.ui.validators;

import androidx.annotation.Nullable;

import pl.valritia.interfaces.EditTextValidator;

public class PhoneNumberValidator implements EditTextValidator {

    /**
     * matches() needs the whole string to be either a plus with 8 to 14 digits or 8 to 15 bare
     * digits, so "+48 123 456 789" passes.
     */
    private static final String VALID_NUMBER_REGEXP = "^\\+\\d{8,14}|\\d{8,15}";
    private String errorMsg;

    public PhoneNumberValidator(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Nullable
    @Override
    public String validate(String text) {
        if(text == null) return null;
        if(!text.replaceAll("\\s+","").matches(VALID_NUMBER_REGEXP)) return errorMsg;
        return null;
    }
}
