/*
 * Static check that a street number, ignoring whitespace, holds only Latin letters, digits,
 * slashes, dots or quotes; null fails.
 */
package pl.valritia.ui.validators;

public class StreetNumberValidator {

    private static final String VALID_STREET_NUMBER_REGEXP = "^[/.\"'a-zA-Z0-9]+$";

    public static boolean validateStreetNumber(String text) {
        return text!=null && text.replaceAll("\\s+","").matches(VALID_STREET_NUMBER_REGEXP);
    }
}
