/*
 * Checks a full-name field and returns errorMsg unless the value splits into more than one name
 * and has at least four characters.
 */
package pl.valritia.validators;

import pl.valritia.interfaces.EditTextValidator;
import pl.valritia.utils.NameUtils;

public class FirstLastNameValidator implements EditTextValidator {
	private String errorMsg;
	
	public FirstLastNameValidator(String errorMsg){
		this.errorMsg = errorMsg;
	}

	@Override
	public String validate(String value) {
		if (value == null) {
			// Null is treated as an empty string, which then fails.
			value = "";
		}
		String[] names = NameUtils.getFirstAndSecondName(value);
		// "Jan K" gives five characters, so it passes if NameUtils returns two parts.
		if (names.length > 1 && value != null && value.length() >= 4) {
			return null;
		} else {
			return errorMsg;
		}
	}

}
