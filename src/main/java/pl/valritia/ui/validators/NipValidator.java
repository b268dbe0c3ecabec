/*
 * Field validator that returns its error message when non-empty text fails
 * ValidatorUtils.isNipValid; null or empty text passes, and any text that passes the check gets
 * null.
 */
package pl.valritia.ui.validators;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import pl.valritia.interfaces.EditTextValidator;
import pl.melraro.utils.ValidatorUtils;

public class NipValidator implements EditTextValidator {

    private String errorMsg;

    public NipValidator(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Nullable
    @Override
    public String validate(String text) {
        if(!TextUtils.isEmpty(text) && !ValidatorUtils.isNipValid(text) ) {
            return errorMsg;
        }
        return null;
    }
}
