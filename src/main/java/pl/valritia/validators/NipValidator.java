/*
 * Checks an optional NIP field: it returns errorMsg only for non-empty text that
 * ValidatorUtils.isNipValid rejects, and null means the value passes.
 */
package pl.valritia.validators;

import android.text.TextUtils;

import pl.valritia.interfaces.EditTextValidator;
import pl.melraro.utils.ValidatorUtils;

public class NipValidator implements EditTextValidator {
    private String errorMsg;

    public NipValidator(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public String validate(String value) {
        // Null or "" skips the check and passes.
        if (!TextUtils.isEmpty(value) && !ValidatorUtils.isNipValid(value)) {
            return errorMsg;
        }
        return null;
    }

}
