/*
 * Checks that the trimmed text length lies within optional bounds: it returns wrongLengthMessage
 * when a bound is broken and null when it holds.
 */
package pl.valritia.validators;

import pl.valritia.interfaces.EditTextValidator;

public class LengthRangeValidator implements EditTextValidator {
    /**
     * A null min or max means no bound on that side.
     */
    private Integer min;
    private String wrongLengthMessage;
    private Integer max;

    public LengthRangeValidator(Integer min, Integer max, String wrongLengthMessage) {
        this.min = min;
        this.max = max;
        this.wrongLengthMessage = wrongLengthMessage;
    }

    @Override
    public String validate(String value) {
        if (value == null) {
            value = "";
        }
        // The length is measured after trimming, so surrounding spaces don't count.
        value = value.trim();
        // With min=3, "  ab  " trims to "ab" (length 2), so validMin is false.
        boolean validMin = (min == null) || !(min != null && value.length() < min);
        boolean validMax = (max == null) || !(max != null && value.length() > max);

        // Too short and too long both give the same message.
        if (!validMin) {
            return wrongLengthMessage;
        }

        if (!validMax) {
            return wrongLengthMessage;
        }
        return null;
    }

}
