/*
 * Unchecked exception that requires a message when built; it propagates without a throws clause.
 */
package pl.valritia.domain.network.exceptions;

public class InvalidPromoCodeException extends RuntimeException {
    public InvalidPromoCodeException(String message) {
        super(message);
    }
}
