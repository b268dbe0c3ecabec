/*
 * Checked exception with only the default constructor, so no message is attached.
 */
package pl.valritia.domain.network.exceptions;

public class SessionExpiredException extends Exception {
}
