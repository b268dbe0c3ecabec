/*
 * Checked exception without fields or message, recognised purely by its type.
 */
package pl.valritia.domain.network.exceptions;

public class UnknownUserException extends Exception {
}
