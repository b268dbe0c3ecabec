/*
 * Builder for an Observable job, with callbacks for each emitted item, errors and completion.
 * Defaults are no-ops, except the error handler, which stays null until set.
 */
package pl.valritia.ui.screen.base.rx;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class RxCallObservable<T> extends RxCallData {
    private final Observable<T> job;
    private Consumer<T> successConsumer = d -> {
    };
    /**
     * Passed as onComplete to subscribe, so despite its name it runs whenever the stream
     * completes, including after items were emitted. For example, a stream of three items calls
     * the success consumer three times and then this once.
     */
    private Action emptyConsumer = () -> {
    };


    public RxCallObservable(Observable<T> job) {
        this.job = job;
    }

    public RxCallObservable<T> exceptionConsumer(ThrowableConsumer exceptionConsumer) {
        this.exceptionConsumer = exceptionConsumer;
        return this;
    }

    public RxCallObservable<T> emptyConsumer(Action emptyConsumer) {
        this.emptyConsumer = emptyConsumer;
        return this;
    }

    public Action getEmptyConsumer() {
        return emptyConsumer;
    }

    public Observable<T> getJob() {
        return job;
    }

    public Consumer<T> getSuccessConsumer() {
        return successConsumer;
    }

    /**
     * Called once per item, on the ui scheduler.
     */
    public RxCallObservable<T> successConsumer(Consumer<T> successConsumer) {
        this.successConsumer = successConsumer;
        return this;
    }
}
