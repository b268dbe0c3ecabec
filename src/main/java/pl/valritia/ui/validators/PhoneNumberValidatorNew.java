/*
 * Phone validator whose rule depends on a dialling prefix that must be set beforehand through
 * setPrefix.
 */
package pl.valritia.ui.validators;

import androidx.annotation.Nullable;

import pl.valritia.interfaces.EditTextValidator;

public class PhoneNumberValidatorNew implements EditTextValidator {

    private static final String PL_PREFIX = "+48";

    private String errorMsg;
    private String prefix;

    public PhoneNumberValidatorNew(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Nullable
    @Override
    public String validate(String text) {
        if (text == null) return null;
        try {
            int length = text.trim().length();
            int fullLength = (prefix + text.trim()).length();
            // For +48 the trimmed number must be exactly 9 characters; otherwise it needs at least
            // 6, with prefix plus number at most 15, so "+420" with 12 digits (16) fails.
            if(prefix.equals(PL_PREFIX)) {
                if(length != 9) return errorMsg;
            } else {
                if(length<6) return errorMsg;
                if(fullLength>15) return errorMsg;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return errorMsg;
        }

        return null;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
}
