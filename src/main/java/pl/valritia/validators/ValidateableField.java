package pl.valritia.validators;

/**
 * Interfejs zapewniający możliwość poprawnej walidacji aktualnego pola
 * z wykorzystaniem wartości z przechowywanych innych pól 
 *
 */
public interface ValidateableField {
	
	/**
	 * Read at validation time to compare with the value of the field being validated.
	 */
	public String getText();
}
