/*
 * Holds the optional error handler shared by every call builder.
 */
package pl.valritia.ui.screen.base.rx;

public abstract class RxCallData {
    /**
     * Null means the executor's default handler receives every error.
     */
    protected ThrowableConsumer exceptionConsumer;

    public ThrowableConsumer getExceptionConsumer() {
        return exceptionConsumer;
    }
}
