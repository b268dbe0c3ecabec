/*
 * Runs the jobs held by the call builders. Each job is subscribed on the io scheduler, and its
 * results and errors are delivered on the ui scheduler. Every subscription goes into one
 * CompositeDisposable, so dispose() cancels all jobs still running. An error goes first to the
 * call's own exception consumer, and to the shared default consumer when none is set or it returns
 * false. The progress variants show progress on the ui scheduler before the job starts. They hide
 * it once the outcome has been delivered or the subscription is disposed.
 */
package pl.valritia.ui.screen.base.rx;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import pl.valritia.domain.interactor.ISchedulerInteractor;
import pl.valritia.ui.screen.base.ProgressUi;

public class RxExecutor {

    /**
     * After dispose(), any subscription added here is disposed at once, so the executor cannot be
     * reused.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Fallback for errors that the call itself does not handle.
     */
    private final Consumer<Throwable> defaultConsumer;
    private final ISchedulerInteractor schedulerInteractor;

    public RxExecutor(Consumer<Throwable> defaultConsumer, ISchedulerInteractor schedulerInteractor) {
        this.defaultConsumer = defaultConsumer;
        this.schedulerInteractor = schedulerInteractor;
    }

    public <T> void execute(RxCallSingle<T> data) {
        compositeDisposable.add(
                data.getJob()
                        .subscribeOn(schedulerInteractor.io())
                        .observeOn(schedulerInteractor.ui())
                        .subscribe(value -> data.getSuccessConsumer().accept(value), throwable -> {
                            // Example: a consumer that returns true stops the error there. One
                            // that returns false, or a missing consumer, sends it on to the
                            // default consumer.
                            if (data.getExceptionConsumer() == null || !data.getExceptionConsumer().consume(throwable)) {
                                defaultConsumer.accept(throwable);
                            }
                        })
        );
    }

    public <T> void executeWithProgress(ProgressUi ui, RxCallSingle<T> data) {
        // andThen subscribes to the job on the io thread that observeOn delivered completion to,
        // so the job starts only after showProgress has run. doFinally then hides progress after
        // the success or error callback, or on disposal.
        compositeDisposable.add(
                showProgress(ui)
                        .observeOn(schedulerInteractor.io())
                        .andThen(data.getJob())
                        .observeOn(schedulerInteractor.ui())
                        .doFinally(ui::hideProgress)
                        .subscribe(value -> data.getSuccessConsumer().accept(value), throwable -> {
                            if (data.getExceptionConsumer() == null || !data.getExceptionConsumer().consume(throwable)) {
                                defaultConsumer.accept(throwable);
                            }
                        })
        );
    }

    public void execute(RxCallCompletable data) {
        compositeDisposable.add(
                data.getJob()
                        .subscribeOn(schedulerInteractor.io())
                        .observeOn(schedulerInteractor.ui())
                        .subscribe(data.getSuccessConsumer(), throwable -> {
                            if (data.getExceptionConsumer() == null || !data.getExceptionConsumer().consume(throwable)) {
                                defaultConsumer.accept(throwable);
                            }
                        })
        );
    }

    public void executeWithProgress(ProgressUi ui, RxCallCompletable data) {
        compositeDisposable.add(
                showProgress(ui)
                        .observeOn(schedulerInteractor.io())
                        .andThen(data.getJob())
                        .observeOn(schedulerInteractor.ui())
                        .doFinally(ui::hideProgress)
                        .subscribe(data.getSuccessConsumer(), throwable -> {
                            if (data.getExceptionConsumer() == null || !data.getExceptionConsumer().consume(throwable)) {
                                defaultConsumer.accept(throwable);
                            }
                        })
        );
    }

    /**
     * The third argument handles the case where the Maybe completes without a value.
     */
    public <T> void execute(RxCallMaybe<T> data) {
        compositeDisposable.add(
                data.getJob()
                        .subscribeOn(schedulerInteractor.io())
                        .observeOn(schedulerInteractor.ui())
                        .subscribe(value -> data.getSuccessConsumer().accept(value), throwable -> {
                            if (data.getExceptionConsumer() == null || !data.getExceptionConsumer().consume(throwable)) {
                                defaultConsumer.accept(throwable);
                            }
                        }, data.getEmptyConsumer())
        );
    }

    public <T> void executeWithProgress(ProgressUi ui, RxCallMaybe<T> data) {
        compositeDisposable.add(
                showProgress(ui)
                        .observeOn(schedulerInteractor.io())
                        .andThen(data.getJob())
                        .observeOn(schedulerInteractor.ui())
                        .doFinally(ui::hideProgress)
                        .subscribe(value -> data.getSuccessConsumer().accept(value), throwable -> {
                            if (data.getExceptionConsumer() == null || !data.getExceptionConsumer().consume(throwable)) {
                                defaultConsumer.accept(throwable);
                            }
                        }, data.getEmptyConsumer())
        );
    }

    /**
     * There is no progress variant for Observable; the empty consumer runs on completion.
     */
    public <T> void execute(RxCallObservable<T> data) {
        compositeDisposable.add(
                data.getJob()
                        .subscribeOn(schedulerInteractor.io())
                        .observeOn(schedulerInteractor.ui())
                        .subscribe(value -> data.getSuccessConsumer().accept(value), throwable -> {
                            if (data.getExceptionConsumer() == null || !data.getExceptionConsumer().consume(throwable)) {
                                defaultConsumer.accept(throwable);
                            }
                        }, data.getEmptyConsumer())
        );
    }

    /**
     * Cancels every job still running; no callbacks follow for disposed jobs.
     */
    public void dispose() {
        compositeDisposable.dispose();
    }

    /**
     * Observing an already-complete Completable on the ui scheduler makes showProgress run on the
     * ui thread. It runs only when the chain is subscribed.
     */
    private Completable showProgress(ProgressUi ui) {
        return Completable.complete()
                .observeOn(schedulerInteractor.ui())
                .doOnComplete(ui::showProgress);
    }
}
