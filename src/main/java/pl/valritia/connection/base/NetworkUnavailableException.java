/*
 * Wraps a lower-level cause as an IOException with a fixed connection-failure message.
 */
package pl.valritia.connection.base;

import java.io.IOException;

public class NetworkUnavailableException extends IOException {
	
	public NetworkUnavailableException(Throwable throwable) {
		super("Failed to connect to server", throwable);
	}
}
