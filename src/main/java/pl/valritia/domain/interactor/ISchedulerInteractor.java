/*
 * Exposes two RxJava Schedulers, ui and io, that interactor chains can be switched onto.
 */
package pl.valritia.domain.interactor;

import io.reactivex.Scheduler;

public interface ISchedulerInteractor {
    Scheduler ui();
    Scheduler io();
}
