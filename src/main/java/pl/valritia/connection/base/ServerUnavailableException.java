/*
 * Unchecked exception with a message, so callers need not declare it.
 */
package pl.valritia.connection.base;

public class ServerUnavailableException extends RuntimeException {

	public ServerUnavailableException(String msg) {
		super(msg);
	}
}
