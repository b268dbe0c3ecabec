package pl.valritia.ui.validators;

import androidx.annotation.Nullable;

import pl.valritia.interfaces.EditTextValidator;

/**
 * Simple container to check if string matches some regular expression.
 */
public class RegexValidator implements EditTextValidator {

    private final String regex;
    private final String errorMsg;

    /**
     * @param regex regular expression
     * @param errorMsg error message to return when validate has failed
     */
    public RegexValidator(String regex, String errorMsg) {
        this.regex = regex;
        this.errorMsg = errorMsg;
    }

    @Nullable
    @Override
    public String validate(String text) {
        // Null text passes; the text is trimmed and must match the whole regex, so anchors are
        // optional.
        return text != null && !text.trim().matches(regex) ? errorMsg : null;
    }
}
