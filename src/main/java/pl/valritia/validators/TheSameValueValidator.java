/*
 * Passes only when the value equals the current text of another field, as in a confirmation field.
 */
package pl.valritia.validators;

import java.util.Objects;

import pl.valritia.interfaces.EditTextValidator;

public class TheSameValueValidator implements EditTextValidator {
	private ValidateableField otherField;
	private String errorMsg;
	
	/**
	 * The other field is read at each validate call, so later edits to it count.
	 */
	public TheSameValueValidator(ValidateableField backValue, String theSameAsErrorMsg){
		this.otherField = backValue;
		this.errorMsg = theSameAsErrorMsg;
	}

	@Override
	public String validate(String value) {
		// Objects.equals treats two nulls as equal.
		return Objects.equals(value, otherField.getText()) ? null : errorMsg;
	}

}
