/*
 * Unchecked exception with no message, so methods can throw it without declaring it.
 */
package pl.valritia.domain.network.exceptions;

public class IncorrectAddressException extends RuntimeException {
}
