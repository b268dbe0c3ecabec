package pl.valritia.ui.validators;

import androidx.annotation.Nullable;

import pl.valritia.interfaces.EditTextValidator;
import pl.melraro.utils.StringUtils;

/**
 * Simple container to check if string is null or empty.
 */
public class NotEmptyValidator implements EditTextValidator {

    private String errorMsg;

    /**
     * @param errorMsg error message to return when validate has failed
     */
    public NotEmptyValidator(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Nullable
    @Override
    public String validate(String text) {
        // Like every validator here, it returns errorMsg on failure and null when the text passes.
        if(StringUtils.isNullOrEmpty(text)) {
            return errorMsg;
        }
        return null;
    }
}
