/*
 * Builder for a Single job and its success callback. The success consumer defaults to a no-op, and
 * the error handler stays null until set.
 */
package pl.valritia.ui.screen.base.rx;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

public class RxCallSingle<T> extends RxCallData {
    private final Single<T> job;
    private Consumer<T> successConsumer = d -> {
    };

    /**
     * The job is not subscribed here; RxExecutor subscribes to it.
     */
    public RxCallSingle(Single<T> job) {
        this.job = job;
    }

    public RxCallSingle<T> exceptionConsumer(ThrowableConsumer exceptionConsumer) {
        this.exceptionConsumer = exceptionConsumer;
        return this;
    }

    public Single<T> getJob() {
        return job;
    }

    public Consumer<T> getSuccessConsumer() {
        return successConsumer;
    }

    public RxCallSingle<T> successConsumer(Consumer<T> successConsumer) {
        this.successConsumer = successConsumer;
        return this;
    }
}
