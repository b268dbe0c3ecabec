/*
 * Checked exception whose only constructor requires a message and passes it unchanged to
 * Exception.
 */
package pl.valritia.domain.network.exceptions;

public class DcbReservationFailed extends Exception {
    public DcbReservationFailed(String message) {
        super(message);
    }
}
