/*
 * Unchecked exception whose message embeds the name of the ResponseMessageType constant received
 * where the throwing code could not handle it; a null type makes construction itself throw
 * NullPointerException.
 */
package pl.valritia.domain.network.exceptions;

import pl.valritia.connection.base.ResponseMessageType;

public class InvalidResponseTypeException extends RuntimeException {
    public InvalidResponseTypeException(ResponseMessageType type) {
        super(String.format("This response type was not expected here: %s",
                        type.name())
        );
    }
}
