package pl.valritia.ui.validators;

import androidx.annotation.Nullable;

import pl.valritia.interfaces.EditTextValidator;
import pl.valritia.utils.NameUtils;

/**
 * Container to check whether first and last name field is valid.
 */
public class FirstLastNameValidator implements EditTextValidator {

    private String errorMsg;

    /**
     * @param errorMsg error message to return when validate has failed
     */
    public FirstLastNameValidator(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Nullable
    @Override
    public String validate(String text) {
        // Null text is treated as an empty name, which always fails.
        String[] nameParts = NameUtils.getFirstAndSecondName(text != null ? text.trim() : "");
        // The length check counts the untrimmed text, while the name split uses the trimmed text.
        if(nameParts.length <= 1 || (text == null || text.length() < 4)) {
            return errorMsg;
        }
        return null;
    }

}
