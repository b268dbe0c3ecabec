/*
 * Checks an optional email field: it returns errorMsg only for non-empty text that
 * ValidatorUtils.isEmailValid rejects, and null means the value passes.
 */
package pl.valritia.validators;

import android.text.TextUtils;

import pl.valritia.interfaces.EditTextValidator;
import pl.melraro.utils.ValidatorUtils;

public class EmailValidator implements EditTextValidator {
    private String errorMsg;

    public EmailValidator(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public String validate(String value) {
        // TextUtils.isEmpty treats null and "" alike, so a blank field passes.
        if (!TextUtils.isEmpty(value) && !ValidatorUtils.isEmailValid(value)) {
            return errorMsg;
        }
        return null;
    }

}
