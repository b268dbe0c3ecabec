/*
 * Checks a phone number after all whitespace is removed; null passes, and anything else must match
 * the number pattern.
 */
package pl.valritia.validators;

import pl.valritia.interfaces.EditTextValidator;

public class PhoneNumberValidator implements EditTextValidator {
	/**
	 * matches() needs the whole string: either "+" and 9–14 digits, or 9–15 digits alone.
	 */
	private static final String VALID_NUMBER_REGEXP = "^\\+\\d{9,14}|\\d{9,15}";
	private String errorMsg;
	
	public PhoneNumberValidator(String errorMsg){
		this.errorMsg = errorMsg;
	}

	@Override
	public String validate(String value) {
		if (value != null) {
			// "+48 123 456 789" becomes "+48123456789", a plus and 11 digits, so it passes.
			value = value.replaceAll("\\s+", "");
			if (value.matches(VALID_NUMBER_REGEXP)) {
				return null;
			} else {
				return errorMsg;
			}
		} else {
			return null;
		}
	}

}
