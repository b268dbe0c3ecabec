/*
 * Requires a value and returns errorMsg whenever StringUtils.isNullOrEmpty reports the value as
 * missing.
 */
package pl.valritia.validators;

import pl.valritia.interfaces.EditTextValidator;
import pl.melraro.utils.StringUtils;

public class NotEmptyValidator implements EditTextValidator {
	private String errorMsg;
	
	public NotEmptyValidator(String errorMsg){
		this.errorMsg = errorMsg;
	}

	@Override
	public String validate(String value) {
		return StringUtils.isNullOrEmpty(value) ? errorMsg : null;
	}

}
