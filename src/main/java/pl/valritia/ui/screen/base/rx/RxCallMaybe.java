/*
 * Builder for a Maybe job that carries three callbacks: a value, an error, and completion without
 * a value. The success and empty callbacks default to no-ops, so the executor can subscribe with
 * them directly. The error handler stays null until set.
 */
package pl.valritia.ui.screen.base.rx;

import io.reactivex.Maybe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class RxCallMaybe<T> extends RxCallData {
    private final Maybe<T> job;
    private Consumer<T> successConsumer = d -> {
    };
    /**
     * Passed as onComplete, so it runs only when the Maybe finishes without emitting a value.
     */
    private Action emptyConsumer = () -> {
    };

    public RxCallMaybe(Maybe<T> job) {
        this.job = job;
    }

    public RxCallMaybe<T> exceptionConsumer(ThrowableConsumer exceptionConsumer) {
        this.exceptionConsumer = exceptionConsumer;
        return this;
    }

    public RxCallMaybe<T> emptyConsumer(Action emptyConsumer) {
        this.emptyConsumer = emptyConsumer;
        return this;
    }

    public Action getEmptyConsumer() {
        return emptyConsumer;
    }

    public Maybe<T> getJob() {
        return job;
    }

    public Consumer<T> getSuccessConsumer() {
        return successConsumer;
    }

    /**
     * Replaces the no-op default; the consumer runs for the single emitted value.
     */
    public RxCallMaybe<T> successConsumer(Consumer<T> successConsumer) {
        this.successConsumer = successConsumer;
        return this;
    }
}
