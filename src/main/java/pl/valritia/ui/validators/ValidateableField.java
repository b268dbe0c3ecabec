package pl.valritia.ui.validators;

/**
 * Simple container for validation fields.
 */
public interface ValidateableField {
    /**
     * Current text of a field that another validator compares against.
     */
    String getText();
}
