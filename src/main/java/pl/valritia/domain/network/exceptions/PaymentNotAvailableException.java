/*
 * Checked exception holding no data beyond what Exception provides by default.
 */
package pl.valritia.domain.network.exceptions;

public class PaymentNotAvailableException extends Exception {
}
