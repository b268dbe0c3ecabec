/*
 * Validator that accepts trimmed text whose length lies within optional inclusive bounds.
 */
package pl.valritia.ui.validators;

import androidx.annotation.Nullable;

import pl.valritia.interfaces.EditTextValidator;

public class LengthRangeValidator implements EditTextValidator {

    private Integer min;
    private Integer max;
    private String wrongLengthMessage;

    public LengthRangeValidator(Integer min, Integer max, String wrongLengthMessage) {
        this.min = min;
        this.max = max;
        this.wrongLengthMessage = wrongLengthMessage;
    }

    @Nullable
    @Override
    public String validate(String text) {
        // Null becomes "" and surrounding whitespace is ignored; a null min or max leaves that
        // side unbounded. With min 3 and max 5, " ab " trims to length 2 and returns the message.
        text = text != null ? text.trim() : "";
        boolean firstCheck = true;
        if(min!=null) {
            firstCheck = text.length() >= min;
        }
        boolean secondCheck = true;
        if(max!=null) {
            secondCheck = text.length() <= max;
        }
        if(!firstCheck) return wrongLengthMessage;
        if(!secondCheck) return wrongLengthMessage;

        return null;
    }
}
