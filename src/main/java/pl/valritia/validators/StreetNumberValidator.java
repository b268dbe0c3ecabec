/*
 * Tells whether a street number uses only letters, digits, slash, dot and quote marks once
 * whitespace is removed.
 */
package pl.valritia.validators;

public class StreetNumberValidator {

    private static final String VALID_STREET_NUMBER_REGEXP = "^[/.\"'a-zA-Z0-9]+$";

    public static boolean validateStreetNumber(String value) {
        if (value != null) {
            // "12 A/3" becomes "12A/3" and matches; all-whitespace input becomes empty and fails.
            value = value.replaceAll("\\s+", "");
            if (value.matches(VALID_STREET_NUMBER_REGEXP)) {
                return true;
            } else return false;
        } else {
            // Null is invalid.
            return false;
        }
    }
}
