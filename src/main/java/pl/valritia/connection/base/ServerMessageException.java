/*
 * Checked exception that carries a server-reported cause string as its message.
 */
package pl.valritia.connection.base;

public class ServerMessageException extends Exception{

	public ServerMessageException(String exceptionCause) {
		super(exceptionCause);
	}
}
