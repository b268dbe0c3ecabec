/*
 * Builder that pairs a Completable with the callbacks RxExecutor passes to subscribe.
 */
package pl.valritia.ui.screen.base.rx;

import io.reactivex.Completable;
import io.reactivex.functions.Action;

public class RxCallCompletable extends RxCallData {
    private final Completable job;
    /**
     * A no-op default lets the executor pass this straight to subscribe without a null check.
     */
    private Action successConsumer = () -> {
    };

    public RxCallCompletable(Completable job) {
        this.job = job;
    }

    public RxCallCompletable exceptionConsumer(ThrowableConsumer exceptionConsumer) {
        // Left null unless set, in which case errors go to the executor's default handler.
        this.exceptionConsumer = exceptionConsumer;
        return this;
    }

    public Completable getJob() {
        return job;
    }

    public Action getSuccessConsumer() {
        return successConsumer;
    }

    public RxCallCompletable successConsumer(Action successConsumer) {
        this.successConsumer = successConsumer;
        return this;
    }
}
