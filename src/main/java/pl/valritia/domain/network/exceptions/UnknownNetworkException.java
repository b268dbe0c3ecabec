/*
 * IOException subclass that requires a message, so any handler catching IOException also catches
 * it.
 */
package pl.valritia.domain.network.exceptions;

import java.io.IOException;

public class UnknownNetworkException extends IOException {
    public UnknownNetworkException(String message) {
        super(message);
    }
}
