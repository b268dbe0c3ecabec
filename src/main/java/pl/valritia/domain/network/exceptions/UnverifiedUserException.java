/*
 * Checked exception with no state beyond Exception's defaults; its type is the signal.
 */
package pl.valritia.domain.network.exceptions;

public class UnverifiedUserException extends  Exception {
}
