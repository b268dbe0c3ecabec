/*
 * Checked exception with no message; callers branch on its type alone.
 */
package pl.valritia.domain.network.exceptions;

public class PhoneAlreadyVerifiedException extends Exception {
}
