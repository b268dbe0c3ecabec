/*
 * Checked exception with only the default constructor, so it carries no message or cause.
 */
package pl.valritia.domain.network.exceptions;

public class CaptchaException extends Exception {
}
