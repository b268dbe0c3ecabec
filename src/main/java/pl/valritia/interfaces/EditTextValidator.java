package pl.valritia.interfaces;

import androidx.annotation.Nullable;

/**
 * Checks a field's text: returns the error message to show, or null when the text is valid.
 */
public interface EditTextValidator {
    @Nullable
    String validate(String text);
}
