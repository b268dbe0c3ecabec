/*
 * ServerMessageException built from a server reply, using that reply's exception cause as its
 * argument.
 */
package pl.valritia.connection.base;

public class NeedUpgradeException extends ServerMessageException {
    public NeedUpgradeException(ClientResponseMessage clientResponseMessage) {
        super(clientResponseMessage.getExceptionCause());
    }
}
