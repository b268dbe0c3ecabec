/*
 * Unchecked exception without message or cause; it needs no throws clause to propagate.
 */
package pl.valritia.domain.network.exceptions;

public class IncorrectCodeException extends RuntimeException {
}
