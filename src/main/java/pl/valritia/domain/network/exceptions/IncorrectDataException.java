/*
 * Checked exception that must be built with an error string, which becomes its message.
 */
package pl.valritia.domain.network.exceptions;

public class IncorrectDataException extends Exception {
    public IncorrectDataException(String error) {
        super(error);
    }
}
