/*
 * Error handler that returns true when it has fully handled the throwable.
 */
package pl.valritia.ui.screen.base.rx;

public interface ThrowableConsumer {
    /**
     * Returning false passes the throwable on to the executor's default consumer.
     */
    boolean consume(Throwable e);
}
